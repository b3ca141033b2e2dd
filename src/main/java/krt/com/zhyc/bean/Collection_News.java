/*
 * Reply holding a status code, a message and a list of collected news items, each with id, source,
 * title and publish time, all read-only.
 */
package krt.com.zhyc.bean;

import java.util.List;

/**
 * Description: 我的收藏（新闻）
 * code : 0 / msg : / data : [{"id":1,"source":"","title":"","publishTime":""}]
 */
public class Collection_News {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Held as a String even though the sample reply shows a number.
         */
        private String id;
        private String source;
        private String title;
        private String publishTime;

        public String getId() {
            return id;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishTime() {
            return publishTime;
        }
    }
}
