package krt.com.zhyc.util;

/**
 * wheel view 滑动监听器.
 */

public interface OnWheelChangedListener
{

    /**
     * 回调方法
     *
     * @param wheel
     *            the wheel view 包含该监听器的view
     * @param oldValue
     *            the old wheel value 滚动前的值
     * @param newValue
     *            the new wheel value 滚动后的值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);

}
