/*
 * Logs under a tag taken from the given context's simple class name, so an activity named
 * MainActivity logs with the tag "MainActivity".
 */
package krt.com.zhyc.tools;

import android.content.Context;
import android.util.Log;

public class ToolLog {
    private final String tag;

    public ToolLog(Context context) {
        tag = context.getClass().getSimpleName();
    }

    public void Logd(String msg) {
        Log.d(tag, msg);
    }

    public void Logw(String msg) {
        Log.w(tag, msg);
    }
}
