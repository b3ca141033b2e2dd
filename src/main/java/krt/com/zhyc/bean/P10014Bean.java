/*
 * Holds a parsed article-list response: a status code and message, both as text, plus a list of
 * items whose title, source, publish time and photo are all strings. There are no setters, so
 * every value comes only from deserialization.
 */
package krt.com.zhyc.bean;

import java.util.List;

/**
 * Description: 充电动态
 * code : 0 / msg : / data : [{"title":"","source":"","publishTime":"","photo":""}]
 */
public class P10014Bean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One list entry. Its publish time is kept as raw text, so any date handling is left to the
     * caller.
     */
    public static class DataBean {
        private String title;
        private String source;
        private String publishTime;
        private String photo;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
