/*
 * Makes a PatVideo usable in the sectioned list of the BaseQuickAdapter library: one constructor
 * builds a header row from a title, the other wraps a video, and either can carry an image
 * resource id.
 */
package krt.com.zhyc.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PatSection extends SectionEntity<PatVideo> {
    private int img;

    public PatSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PatSection(PatVideo t) {
        super(t);
    }

    /**
     * 获取图标的id
     *
     * @return 图标的资源id
     */
    public int getImg() {
        return img;
    }

    /**
     * 设置图片id
     *
     * @param img 图片的资源id
     */
    public void setImg(int img) {
        this.img = img;
    }
}
