/*
 * Holds a channel title and an int image value, and offers setters only.
 */
package krt.com.zhyc.bean;

/**
 * 首页频道：名称和图标
 */
public class ChannelEntity {

    private String title;
    private int image;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
