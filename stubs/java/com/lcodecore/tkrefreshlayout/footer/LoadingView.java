// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): load-more footer, a spinner.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IBottomView;

public class LoadingView extends ProgressBar implements IBottomView {
    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
