package krt.com.zhyc.util;

/**
 * wheel view 滑轮适配器.
 */
public interface WheelAdapter
{
    /**
     * 返回 wheel view item count
     * 
     * @return the item count
     */
    int getItemsCount();

    /**
     * 返回 wheel view 列表适配器一个 item
     * 
     * @param index
     *            the item index 适配器的索引
     * @return the wheel view item text 滚轮视图项文本
     */
    String getItem(int index);

    /**
     * 返回显示的wheel view item 的最大长度, 如果某些项目可能比其他项目长
     * item 有简单相同长度的话，返回-1
     */
    int getMaximumLength();
}
