/*
 * Holds one app's settings as plain mutable fields, each with a getter and a setter: a name, a
 * save path, a main address, a main package name, an upgrade mode and address, and a display flag.
 */
package krt.com.zhyc.util;

public class AppInfo {
    private String sp_name;// app应用名称
    private String path;// 保存路径
    private String main_url;// 地址
    private String main_action;//主程序包名
    /**
     * The defaults of 2 here and true for hasyd last only when the no-argument constructor is
     * used, since the full constructor sets every field.
     */
    private int upmode = 2; // 升级方式
    private String up_url;//升级地址
    private boolean hasyd = true;//是否显示移动平台，默认显示

    public AppInfo() {
    }

    /**
     * The argument order differs from the field order: up_url comes before upmode, and main_action
     * comes near the end, so callers must follow this order.
     */
    public AppInfo(String sp_name, String path, String main_url, String up_url, int upmode, String main_action, boolean hasyd) {
        this.sp_name = sp_name;
        this.path = path;
        this.main_action = main_action;
        this.main_url = main_url;

        this.up_url = up_url;
        this.upmode = upmode;
        this.hasyd = hasyd;
    }

    public String getSp_name() {
        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMain_url() {
        return main_url;
    }

    public void setMain_url(String main_url) {
        this.main_url = main_url;
    }

    public String getUp_url() {
        return up_url;
    }

    public void setUp_url(String up_url) {
        this.up_url = up_url;
    }

    public int getUpmode() {
        return upmode;
    }

    public void setUpmode(int upmode) {
        this.upmode = upmode;
    }

    public String getMain_action() {
        return main_action;
    }

    public void setMain_action(String main_action) {
        this.main_action = main_action;
    }

    public boolean getHasyd() {
        return hasyd;
    }

    public void setHasyd(boolean hasyd) {
        this.hasyd = hasyd;
    }
}
