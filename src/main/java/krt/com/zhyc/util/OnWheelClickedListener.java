package krt.com.zhyc.util;

/**
 * wheel view 点击监听器.
 */
public interface OnWheelClickedListener
{

    /**
     * 回调方法
     *
     * @param wheel
     *            the wheel view 被点击的View
     * @param itemIndex
     *            the index of clicked item 被点击的列表的索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
