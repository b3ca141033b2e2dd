/*
 * Sends plain text with a subject through ACTION_SEND, either to one named activity or through the
 * system chooser.
 */
package krt.com.zhyc.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ShareUtil {
    private final Context context;

    public ShareUtil(Context context) {
        this.context = context;
    }

    public void shareText(String pkg, String cls, String content, String title, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // Both pkg and cls must be non-null to target one activity directly; otherwise the chooser
        // shows title as its heading.
        if (pkg != null && cls != null) {
            intent.setComponent(new ComponentName(pkg, cls));
            context.startActivity(intent);
        } else {
            context.startActivity(Intent.createChooser(intent, title));
        }
    }
}
