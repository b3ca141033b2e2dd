/*
 * Holds a parsed real-name status response: an int code, a message and one data object. The data
 * object carries the identity fields, two photo strings, a text status and a review note. There
 * are no setters, so the values come only from deserialization.
 */
package krt.com.zhyc.bean;

/**
 * Description: 实名认证状态
 * code : 0 / msg : / data : {"name":"","idCard":"","sex":true,"address":"","photoFront":"","photoBack":"","status":"0","review":""}
 */
public class ReallyNameBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String idCard;
        /**
         * true = 男
         */
        private boolean sex;
        private String address;
        private String photoFront;
        private String photoBack;
        /**
         * Status is text, not a number, so compare it as a string, for example against "0".
         */
        private String status;
        /**
         * Starts as "", so getReview is non-null unless the payload sets review to null
         * explicitly.
         */
        private String review = "";

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public boolean isSex() {
            return sex;
        }

        public String getAddress() {
            return address;
        }

        public String getPhotoFront() {
            return photoFront;
        }

        public String getPhotoBack() {
            return photoBack;
        }

        public String getStatus() {
            return status;
        }

        public String getReview() {
            return review;
        }
    }
}
