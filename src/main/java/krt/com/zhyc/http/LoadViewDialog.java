/*
 * Shows a bare progress spinner as a dialog with no title and a transparent window.
 */
package krt.com.zhyc.http;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class LoadViewDialog extends Dialog {
    public LoadViewDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Only outside touches are blocked; the dialog stays cancelable by the back key.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
