/*
 * Helpers shared by the web-screen tests open the home screen and build each next activity from
 * the intent the previous one started. They also click dialog buttons, send back presses, read or
 * search the text of a view tree, and invoke the page bridge's methods by reflection. Helpers that
 * can cause posted UI work drain the main looper afterwards, so callers can assert on the result
 * at once.
 */
package krt.com.zhyc.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps for the web screens: open them as the app does, tap, press back, play the page's JS calls. */
class Web {

    /**
     * Runs TestSupport.server() first, then takes MainActivity through its full start-up and
     * drains the main looper so work posted during start-up has run.
     */
    static MainActivity home() {
        TestSupport.server();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Consumes the next intent the from activity started, checks that it targets cls, and builds
     * that activity from the same intent so its extras arrive as the app set them; if nothing was
     * started, the intent is null and the call fails.
     */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static void press(android.app.AlertDialog d, int which) {
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(Activity a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.center_layout)).getChildAt(0)).getText().toString();
    }

    static void back(Activity a) {
        // Both halves of the key press are sent, so a back handler works whether it reacts on key
        // down or on key up.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Calls the page bridge ("MyJS") as the page's script would. */
    static Object js(Object bridge, String name, Object... args) throws Exception {
        Object r = call(bridge, name, args);
        shadowOf(Looper.getMainLooper()).idle();
        return r;
    }

    /** The same call from a thread of its own, as the web view's bridge thread makes it. */
    static Object onBridge(Object bridge, String name, Object... args) throws Exception {
        FutureTask<Object> call = new FutureTask<>(() -> call(bridge, name, args));
        new Thread(call).start();
        // get blocks until the other thread returns, and rethrows that thread's exception wrapped
        // in an ExecutionException.
        Object r = call.get();
        shadowOf(Looper.getMainLooper()).idle();
        return r;
    }

    private static Object call(Object bridge, String name, Object... args) throws Exception {
        // Only methods declared on the bridge's own class are searched, by name and argument
        // count; when two overloads take the same count, the one reflection lists first is used.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    static String texts(View v) {
        // Depth-first: each TextView adds its text and a newline, so a group holding labels "a"
        // and "b" gives "a\nb\n".
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    static View find(View v, String text) {
        // contentEquals accepts whatever CharSequence the view holds; the first match in
        // depth-first order is returned, or null if none matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
