/*
 * A bare View with only the inflation constructor, adding nothing to View itself.
 */
package krt.com.zhyc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
