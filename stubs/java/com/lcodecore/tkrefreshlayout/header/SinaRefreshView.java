// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): pull-down header with an arrow, a spinner and a state text.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class SinaRefreshView extends LinearLayout implements IHeaderView {
    private final ImageView arrow;
    private final ProgressBar progress;
    private final TextView text;

    public SinaRefreshView(Context context) {
        this(context, null);
    }

    public SinaRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // The arrow shows no image until setArrowResource is called, while the library's header
        // draws its own default arrow.
        arrow = new ImageView(context);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        text = new TextView(context);
        text.setText("下拉刷新");
        text.setPadding(size / 2, 0, 0, 0);
        addView(arrow, new LayoutParams(size, size));
        addView(progress, new LayoutParams(size, size));
        addView(text);
    }

    public void setArrowResource(int resId) {
        arrow.setImageResource(resId);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        arrow.setRotation(fraction >= 1f ? 180f : 0f);
        text.setText(fraction >= 1f ? "释放刷新" : "下拉刷新");
    }

    @Override
    public void startAnim() {
        arrow.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
        text.setText("正在刷新...");
    }

    @Override
    public void onFinish() {
        progress.setVisibility(GONE);
        arrow.setVisibility(VISIBLE);
        arrow.setRotation(0f);
        text.setText("下拉刷新");
    }
}
