package krt.com.zhyc.util;

/**
 * Wheel scrolled listener interface.
 */
public interface OnWheelScrollListener
{

    /**
     * 当滑动开始时的回调方法
     * @param wheel 滑动的WheelView
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 当滑动结束时的回调方法
     * @param wheel
     *            the wheel view 滑动的View
     */
    void onScrollingFinished(WheelView wheel);

}
