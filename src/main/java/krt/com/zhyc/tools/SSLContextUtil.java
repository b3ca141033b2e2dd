package krt.com.zhyc.tools;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

public class SSLContextUtil {
    // Default key and trust managers: the platform's trust store decides.
    public static SSLContext getSLLContext() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
