/*
 * Holds one latest-news item for the home page: a title and its date, both kept as plain text
 * without any parsing.
 */
package krt.com.zhyc.bean;

//首页开封最新消息Bean类
public class News {
    private String Newtitle;//消息标题
    private String date;//时间

    public String getNewtitle() {
        return Newtitle;
    }

    public void setNewtitle(String newtitle) {
        this.Newtitle = newtitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
