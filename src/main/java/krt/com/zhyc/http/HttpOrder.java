/*
 * Holds the addresses and per-request constants shared by the http package: base URLs, relative
 * API paths, and the integer what codes that HttpManager attaches to each request. getURL_NEW
 * joins the API base with a path. isOwnPage decides from a URL's host whether a page belongs to
 * the listed servers.
 */
package krt.com.zhyc.http;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

public class HttpOrder {

    /**
     * API base that every RequestUrl path is appended to, so it must keep its trailing slash.
     */
    public static final String URL_NEW = "https://app.cityservice.example:8089/zhyc/api/";
    public static final String Web_URL = "https://app.cityservice.example:8089/zhyc/static/app/";

    public static final String UPDATA_URL = "https://app.cityservice.example:8089/zhyc/uploadFile";

    /**
     * 初始化URL
     *
     * @return URL
     */
    public static String getURL_NEW(String type) {
        // Plain concatenation: getURL_NEW(RequestUrl.Login) gives URL_NEW followed by
        // zhyc/manage/master/login?, with no slash or encoding added.
        return URL_NEW + type;
    }

    /**
     * The hosts the app opens its own pages on. Only their pages get the user's token or data
     * through the page bridge.
     */
    private static final List<String> OWN_HOSTS = Arrays.asList("app.cityservice.example", "app.example", "mapp.example", "mapp.portal.example");

    /**
     * Compares only the exact host string, so port, path and scheme are ignored and a host not
     * spelled exactly as listed does not match. A URL that has no host, or fails to parse, returns
     * false.
     */
    public static boolean isOwnPage(String url) {
        try {
            return OWN_HOSTS.contains(new URI(url).getHost());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 作用这个类就像一个合集，把所有的返回结果都放在这里
     */
    public interface RequestWhat {
        /**
         * Each request type has its own code, and the listener hands that code back to the
         * callback, so the codes must stay distinct for replies to be told apart.
         */
        int YYGH = 11000;
        int News_SY = 10010;
        int CDZ_TABLE = 10011;
        int CDZ_DETAIL = 10012;
        int CDZ_SEARCH = 10013;
        int CDZNEWS_TABLE = 10014;
        int CDZNEWS_DETAIL = 10015;
        int CDZ_INFO = 10016;
        int PAT_REPORT = 10017;
        int NEWS_REPORT = 10018;
        int APP_COUTER = 10019;
        int SEND_YZM = 10061;
        int LOGIN_STATE = 10062;
        int LOGIN_ZC = 10063;
        int Update_pwd = 10064;
        int Add_Xx = 10065;
        int Forget = 10066;
        int Update_person = 10067;
        int Order_return = 10068;
        int Wifi = 10069;
        int Msg_list = 10070;
        int Msg_Xq = 10071;
        int Msg_isRead_all = 10072;
        int Wifi_all = 10073;
        int New_table = 10074;
        int ReallyName = 10075;
        int ReallyNameState = 10076;
        int UpdatePhone = 10077;
        int UpdateReallState = 10078;
    }

    public interface RequestUrl {
        /**
         * Paths relative to URL_NEW. Interface fields are implicitly public static final, and the
         * trailing ? is part of each stored path.
         */
        public String GetYZM = "zhyc/manage/master/getYzm?";//获取验证吗

        public String Login = "zhyc/manage/master/login?";//登录


        public String CdzNews_table = "zhyc/citizen/chargingNews/chargingNews_table?";


        public String CdzNews_detail = "zhyc/citizen/chargingNews/chargingNews_detail?";


        public String Pat_report = "zhyc/citizen/chengguan/report?";//上传详情


        /**
         * This and App_Couter sit under system/ rather than zhyc/, but both are still joined to
         * the same URL_NEW base.
         */
        public String News_Report = "system/dictionary/getDictionary2?";//获取公共字典


        public String Cdz_table = "zhyc/citizen/charging/charging_table?";//充电站电站


        public String Cdz_detail = "zhyc/citizen/charging/charging_detail?";//充电站详情


        public String Cdz_info = "zhyc/citizen/chargingInfo/chargingInfo_table?";//充电桩详情


        public String Cdz_search = "zhyc/citizen/charging/search_charging?";//充电站搜索


        public String News_sy = "zhyc/inform/home/inform_home?";


        public String App_Couter = "system/dictionary/couter?";


        public String ZC = "zhyc/manage/master/register?";


        public String UpDatePwd = "zhyc/manage/master/updatePassword?";


        public String PersonXx = "zhyc/manage/master/selectByToken?";


        public String Forget_password = "zhyc/manage/master/forgetPassword?";


        public String Update_person = "zhyc/manage/master/update?";


        public String Order_return = "zhyc/message/feedback/feedback_submit?";


        public String Wifi = "zhyc/life/wifi/wifi_table?";//Wi-Fi服务


        public String Msg_list = "zhyc/citizen/chengguan/message?";


        public String Msg_Xq = "zhyc/citizen/chengguan/detail?";


        public String Msg_isRead_all = "zhyc/citizen/chengguan/allRead?";


        public String Wifi_all = "zhyc/life/wifi/wifi_all?";


        public String New_table = "zhyc/manage/collect/collect_table?";


        public String Really_Name = "zhyc/manage/certify/report?";//实名认证


        public String ReallyName_State = "zhyc/manage/certify/status?";//获取实名认证状态


        public String Update_phone = "zhyc/manage/master/updateUserName?";//修改手机号码


        public String Update_ReallyState = "zhyc/manage/certify/updateStatus?";//实名认证状态
    }

    public interface RequestParam {

    }

    public interface MsgConstans {

    }

    public interface RequestType {

    }

}
