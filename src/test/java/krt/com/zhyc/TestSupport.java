/*
 * Shared test helpers: start the BackendServer, pump the main looper until asynchronous replies
 * land, tap with real delays, find views by type, and create a logged-in user through plain HTTP
 * form posts. login is built on post and server and stores the session through ToolSP.
 */
package krt.com.zhyc;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.LockSupport;

import backend.BackendServer;
import krt.com.zhyc.bean.UserInfoBean;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.tools.ToolSP;
import krt.com.zhyc.util.ParseJsonUtil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in and waits for replies that come back on the main thread. */
public class TestSupport {

    public static BackendServer server() {
        return BackendServer.start();
    }

    /** Runs the main looper until the condition holds (replies come from worker threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // A 15-second deadline; the main looper is idled before each check so that posted
        // callbacks run first.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            // The deadline is tested only after a check, so a condition that is true by then still
            // passes.
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /**
     * Shared by every tap in the JVM; because it starts at 0, the first tap never waits.
     */
    private static long lastTap;

    /** Taps once the app's 500 ms click guard (real time) has passed, as a user would. */
    public static void tap(View v) {
        while (System.currentTimeMillis() < lastTap + 510) LockSupport.parkNanos(20_000_000L);
        v.performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> T find(View v, Class<T> type) {
        // Searches depth-first, checking v before its children, and returns null when nothing
        // matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    /** Registers the user on the backend stand-in if new, logs in and stores the session as LoginActivity does. */
    public static UserInfoBean.UserInfo login(String phone, String password) throws Exception {
        server();
        post(HttpOrder.RequestUrl.GetYZM, "username=" + phone);
        // Values go into the form unencoded, so phone and password must contain no & or =.
        post(HttpOrder.RequestUrl.ZC, "username=" + phone + "&password=" + password + "&yzm=" + server().codeFor(phone));
        UserInfoBean user = ParseJsonUtil.getBean(post(HttpOrder.RequestUrl.Login,
                "username=" + phone + "&password=" + password), UserInfoBean.class);
        ToolSP spc = ToolSP.getInstance();
        spc.setUserInfo(user.getData());
        spc.setUsername(user.getData().getUsername());
        spc.setPassword(user.getData().getPassword());
        spc.setToken(user.getData().getToken());
        spc.setIsLogin(true);
        return user.getData();
    }

    public static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HttpOrder.getURL_NEW(path)).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form is written as UTF-8 before the response is read; setDoOutput makes the request
        // a POST.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // An error status makes getInputStream throw IOException, so a failed request fails the
        // test.
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
        }
        return body.toString("UTF-8");
    }
}
