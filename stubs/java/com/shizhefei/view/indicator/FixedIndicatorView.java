// Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator): tabs of equal width; the selected one is setSelected and underlined by the scroll bar.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private OnItemSelectedListener mOnItemSelectedListener;
    private OnTransitionListener mOnTransitionListener;
    private ScrollBar mScrollBar;
    private int mSelected = -1;
    private int mScrollPosition;
    private float mScrollOffset;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) old.add(getChildAt(i));
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getView(i, i < old.size() ? old.get(i) : null, this);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pre = mSelected;
                    setCurrentItem(position);
                    if (mOnItemSelectedListener != null) mOnItemSelectedListener.onItemSelected(v, position, pre);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        int item = Math.max(0, Math.min(mSelected, adapter.getCount() - 1));
        mSelected = -1;
        setCurrentItem(item);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setOnTransitionListener(OnTransitionListener listener) {
        mOnTransitionListener = listener;
    }

    public void setScrollBar(ScrollBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        if (item == mSelected || item >= getChildCount()) return;
        mSelected = item;
        mScrollPosition = item;
        mScrollOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
            if (mOnTransitionListener != null) mOnTransitionListener.onTransition(getChildAt(i), i, i == item ? 1 : 0);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        for (int i = 0; mOnTransitionListener != null && i < getChildCount(); i++) {
            float p = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            mOnTransitionListener.onTransition(getChildAt(i), i, p);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mScrollBar == null || mScrollPosition >= getChildCount()) return;
        View tab = getChildAt(mScrollPosition);
        int width = tab.getWidth();
        int height = mScrollBar.getHeight(getHeight());
        float left = tab.getLeft() + mScrollOffset * width;
        View bar = mScrollBar.getSlideView();
        // Here the bar is always as wide as the tab and sits at its bottom edge. In the library, a
        // ScrollBar can set its own width and gravity.
        bar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        bar.layout(0, 0, width, height);
        canvas.save();
        canvas.translate(left, getHeight() - height);
        bar.draw(canvas);
        canvas.restore();
    }
}
