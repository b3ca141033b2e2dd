/*
 * Callback for an HTTP request: onSuccess gets the response body, and onFailed has no details.
 */
package krt.com.zhyc.tools;

public class HttpHelper {
    public interface httpL {
        void onSuccess(String body);

        void onFailed();
    }
}
