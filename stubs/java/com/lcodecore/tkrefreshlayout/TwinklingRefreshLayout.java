// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a FrameLayout around one scrolling child; dragging it down past the header (or up past the footer) starts a refresh (or load-more).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private View mChildView;
    private IHeaderView mHeaderView;
    private IBottomView mBottomView;
    private RefreshListenerAdapter mListener;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing, mLoadingMore;
    private final int mTouchSlop;
    private final int mBarHeight;
    private float mDownY;
    private float mOffset;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mBarHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mChildView = getChildAt(0);
    }

    public void setHeaderView(IHeaderView headerView) {
        if (mHeaderView != null) removeView(mHeaderView.getView());
        mHeaderView = headerView;
        addBar(headerView.getView(), Gravity.TOP);
    }

    public void setBottomView(IBottomView bottomView) {
        if (mBottomView != null) removeView(mBottomView.getView());
        mBottomView = bottomView;
        addBar(bottomView.getView(), Gravity.BOTTOM);
    }

    private void addBar(View bar, int gravity) {
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight, gravity));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void startRefresh() {
        if (mRefreshing || mLoadingMore) return;
        mRefreshing = true;
        moveTo(mBarHeight);
        if (mHeaderView != null) mHeaderView.startAnim();
        if (mListener != null) mListener.onRefresh(this);
    }

    public void startLoadMore() {
        if (!mEnableLoadmore || mRefreshing || mLoadingMore) return;
        mLoadingMore = true;
        moveTo(-mBarHeight);
        if (mListener != null) mListener.onLoadMore(this);
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeaderView != null) mHeaderView.onFinish();
        moveTo(0);
    }

    public void finishLoadmore() {
        mLoadingMore = false;
        moveTo(0);
    }

    /**
     * Offsets are applied at once with no animation, so the list snaps into place, whereas the
     * library animates these moves.
     */
    private void moveTo(float offset) {
        mOffset = offset;
        if (mChildView != null) mChildView.setTranslationY(offset);
        if (mHeaderView != null) {
            View h = mHeaderView.getView();
            h.setVisibility(offset > 0 ? VISIBLE : GONE);
            h.setTranslationY(offset - mBarHeight);
            if (offset > 0 && !mRefreshing) mHeaderView.onPullingDown(offset / mBarHeight);
        }
        if (mBottomView != null) {
            View b = mBottomView.getView();
            b.setVisibility(offset < 0 ? VISIBLE : GONE);
            b.setTranslationY(offset + mBarHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mChildView == null || mRefreshing || mLoadingMore) return super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && !mChildView.canScrollVertically(-1)) return true;
            if (dy < -mTouchSlop && mEnableLoadmore && !mChildView.canScrollVertically(1)) return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoadingMore) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - mDownY) / 2;
                moveTo(Math.max(mEnableLoadmore ? -2 * mBarHeight : 0, Math.min(2 * mBarHeight, dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOffset >= mBarHeight) startRefresh();
                else if (mOffset <= -mBarHeight) startLoadMore();
                else moveTo(0);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
