/*
 * Reply that carries two lists at once: data1 holds carousel entries with id, photo, flag and
 * linkurl, and data holds notices with id and title.
 */
package krt.com.zhyc.bean;

import java.util.List;

/**
 * Description: 首页轮播与通知
 * code : 0 / msg : / data1 : [{"id":"","photo":"","flag":"0","linkurl":""}] / data : [{"id":"","title":""}]
 */
public class P10010Bean {

    /**
     * A String here, unlike the int codes in other replies, so a check for success compares text
     * such as "0".
     */
    private String code;
    /**
     * msg has no getter in this class.
     */
    private String msg;
    private List<Data1Bean> data1;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<Data1Bean> getData1() {
        return data1;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class Data1Bean {
        private String id;
        private String photo;
        /**
         * Kept as text, "0" in the sample.
         */
        private String flag;
        private String linkurl;

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getFlag() {
            return flag;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }

    public static class DataBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
