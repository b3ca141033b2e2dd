/*
 * Holds a parsed user-info response: an int code, a message and one UserInfo with account, profile
 * and verification fields, all strings. ToolSP stores a UserInfo as JSON and rebuilds it with
 * Gson. An empty UserInfo is also what ToolSP hands back when nothing is stored.
 */
package krt.com.zhyc.bean;

/**
 * Description: 用户信息
 * code : 0 / msg : / data : {"username":"","password":"","token":"","certifyStatus":"-1","name":"","image":"","realName":"","cardId":"","age":"","sex":"","email":"","address":"","phone":""}
 */
public class UserInfoBean {

    private int code;
    private String msg;
    /**
     * May be null if the response carries no data object, so check it before reading the profile.
     */
    private UserInfo data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfo getData() {
        return data;
    }

    /**
     * Fields start as "" so an empty UserInfo reads as blank text, never null.
     */
    public static class UserInfo {
        /**
         * These defaults matter for ToolSP.getUserInfo: when nothing is saved, it returns new
         * UserInfo(), so callers see blank strings instead of null.
         */
        private String username = "";
        private String password = "";
        private String token = "";
        /**
         * Certification state is kept as text, for example "-1" in the sample payload, so compare
         * it with string equality.
         */
        private String certifyStatus = "";
        private String name = "";
        private String image = "";
        private String realName = "";
        private String cardId = "";
        private String age = "";
        private String sex = "";
        private String email = "";
        private String address = "";
        private String phone = "";

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getToken() {
            return token;
        }

        public String getCertifyStatus() {
            return certifyStatus;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getRealName() {
            return realName;
        }

        public String getCardId() {
            return cardId;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }
    }
}
