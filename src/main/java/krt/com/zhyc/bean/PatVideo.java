/*
 * Immutable holder for an int image value, a name and a type string, each set once in the
 * constructor and read back through getters.
 */
package krt.com.zhyc.bean;

/**
 * 事件/部件分类：图标、名称、类型
 */
public class PatVideo {

    private int img;
    private String name;
    private String type;

    public PatVideo(int img, String name, String type) {
        this.img = img;
        this.name = name;
        this.type = type;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
