// Stand-in for the KLog library (com.socks.library): logs through android.util.Log.
package com.socks.library;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logs only the bare text, while KLog also adds the caller's location.
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object... msg) {
        Log.i(tag, join(msg));
    }

    public static void d(String tag, Object... msg) {
        Log.d(tag, join(msg));
    }

    public static void w(String tag, Object... msg) {
        Log.w(tag, join(msg));
    }

    private static String join(Object[] msg) {
        return msg == null ? "null" : TextUtils.join(" ", msg);
    }
}
