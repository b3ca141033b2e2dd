/*
 * Wraps each backend call the app makes in one method. Each method builds a POST JSON-object
 * request, adds the caller's values as named parameters and queues the request on the shared
 * RequestManager singleton. Most URLs come from HttpOrder.getURL_NEW with a RequestUrl path, and
 * each call carries its own HttpOrder.RequestWhat code. Every reply from any method on one
 * instance goes to the single callback given at construction, so that callback tells calls apart
 * by the what code. The last boolean passed to sendPost decides whether a loading dialog shows on
 * the given context: three methods pass false, and one lets the caller choose.
 */
package krt.com.zhyc.http;

import android.content.Context;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.JsonObjectRequest;
import com.yanzhenjie.nohttp.rest.Request;

import org.json.JSONObject;

public class HttpManager {

    private final String TAG = this.getClass().getName();
    /**
     * Context the loading dialog is built on for every request sent from this instance; it passes
     * through RequestManager into each HttpResponseListener.
     */
    private Context mContext;
    /**
     * Receives both success and failure for every request this instance sends, so one callback
     * sees all of them and must switch on the what code.
     */
    private HttpCallBack mCallBack;

    /**
     * Only stores the context and callback; nothing is sent until a request method is called, and
     * both are reused for every later call.
     */
    public HttpManager(Context mContext, HttpCallBack httpListener) {
        this.mContext = mContext;
        this.mCallBack = httpListener;
    }

    public void getYyghUrl(String username, String phone, String idcard, String sign) {
        // Unlike every other method here, this one posts to a fixed absolute URL rather than one
        // built from HttpOrder.URL_NEW, so changing the API base does not move it.
        Request<JSONObject> request = new JsonObjectRequest("https://booking.example/thired/city/1408/auth", RequestMethod.POST);
        request.add("username", username);
        request.add("phone", phone);
        request.add("idcard", idcard);
        request.add("sign", sign);
        // The reply arrives tagged YYGH; sign is passed through exactly as given and is not
        // computed here.
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.YYGH, mCallBack, true, true);
    }

    public void DjGetNewsZD(String type) {//公共字典接口
        // Posts to News_Report, one of the two paths under system/ rather than zhyc/, and tags the
        // reply NEWS_REPORT.
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.News_Report), RequestMethod.POST);
        request.add("type", type);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.NEWS_REPORT, mCallBack, true, true);
    }

    /**
     * Sends both page/length and pageSize/currentPage exactly as given. isloading lets the caller
     * skip the dialog, while the other methods fix that choice themselves.
     */
    public void DjGetSyInfo(String page, String length, String pageSize, String currentPage, boolean isloading) {//便民服务首页
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.News_sy), RequestMethod.POST);
        request.add("page", page);
        request.add("length", length);
        request.add("pageSize", pageSize);
        request.add("currentPage", currentPage);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.News_SY, mCallBack, true, isloading);
    }

    /**
     * Longitude and latitude are added through the double overload of add, so they go as numbers;
     * page and length are strings passed as given.
     */
    public void DjGetCdzList(double longitude, double latitude, String page, String length) {//充电桩断电站
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Cdz_table), RequestMethod.POST);
        request.add("longitude", longitude);
        request.add("latitude", latitude);
        request.add("page", page);
        request.add("length", length);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.CDZ_TABLE, mCallBack, true, true);
    }

    public void DjGetCdzDetail(String stationId) {//充电桩断详情
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Cdz_detail), RequestMethod.POST);
        request.add("stationId", stationId);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.CDZ_DETAIL, mCallBack, true, true);
    }

    public void DjGetCdzInfo(String stationId, String factory) {//充电桩详情
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Cdz_info), RequestMethod.POST);
        request.add("stationId", stationId);
        request.add("factory", factory);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.CDZ_INFO, mCallBack, true, true);
    }

    public void DjGetCdzSearch(String station_name) {//充电桩断搜索
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Cdz_search), RequestMethod.POST);
        request.add("station_name", station_name);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.CDZ_SEARCH, mCallBack, true, true);
    }

    /**
     * Unlike DjGetCdzList, page and length are ints here.
     */
    public void DjGetCdzNews(int page, int length) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.CdzNews_table), RequestMethod.POST);
        request.add("page", page);
        request.add("length", length);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.CDZNEWS_TABLE, mCallBack, true, true);
    }

    public void DjGetCdzNewsDetail(String id) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.CdzNews_detail), RequestMethod.POST);
        request.add("id", id);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.CDZNEWS_DETAIL, mCallBack, true, true);
    }

    /**
     * Sends nine string fields; the photo and audio go as string values, and this method uploads
     * no files itself. The first key is sent literally as goeX and the second as geoY.
     */
    public void DjGetPat(String goeX, String geoY, String addressDesc, String caseDesc, String photoUrl, String audioUrl, String userName, String phone, String token) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Pat_report), RequestMethod.POST);
        request.add("goeX", goeX);
        request.add("geoY", geoY);
        request.add("addressDesc", addressDesc);
        request.add("caseDesc", caseDesc);
        request.add("photoUrl", photoUrl);
        request.add("audioUrl", audioUrl);
        request.add("userName", userName);
        request.add("phone", phone);
        request.add("token", token);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.PAT_REPORT, mCallBack, true, true);
    }

    /**
     * The phone number goes under the key username, the same key Login and Zc use for the account
     * name.
     */
    public void SendYzm(String phone) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.GetYZM), RequestMethod.POST);
        request.add("username", phone);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.SEND_YZM, mCallBack, true, true);
    }

    /**
     * The username and password are added as ordinary request parameters, and the reply is tagged
     * LOGIN_STATE.
     */
    public void Login(String username, String password) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Login), RequestMethod.POST);
        request.add("username", username);
        request.add("password", password);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.LOGIN_STATE, mCallBack, true, true);
    }

    /**
     * Sends username, password and yzm together; the same yzm key also appears in Forget_password
     * and Update_phone.
     */
    public void Zc(String username, String password, String yzm) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.ZC), RequestMethod.POST);
        request.add("username", username);
        request.add("password", password);
        request.add("yzm", yzm);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.LOGIN_ZC, mCallBack, true, true);
    }

    public void UpdatePwd(String username, String newPassword) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.UpDatePwd), RequestMethod.POST);
        request.add("username", username);
        request.add("newPassword", newPassword);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.Update_pwd, mCallBack, true, true);
    }

    /**
     * Passes false for the dialog, so this token lookup runs without a loading dialog.
     */
    public void Add_Xx(String token) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.PersonXx), RequestMethod.POST);
        request.add("token", token);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.Add_Xx, mCallBack, true, false);
    }

    /**
     * Both password and password1 are sent as given, and nothing here compares them.
     */
    public void Forget_password(String username, String yzm, String password, String password1) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Forget_password), RequestMethod.POST);
        request.add("username", username);
        request.add("yzm", yzm);
        request.add("password", password);
        request.add("password1", password1);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.Forget, mCallBack, true, true);
    }

    /**
     * All ten fields are added on every call, so the caller supplies each one even when only one
     * of them changes.
     */
    public void update_person(String image, String name, String realName, String cardId, String age, String sex, String token, String phone, String email, String address) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Update_person), RequestMethod.POST);
        request.add("image", image);
        request.add("name", name);
        request.add("realName", realName);
        request.add("cardId", cardId);
        request.add("age", age);
        request.add("sex", sex);
        request.add("token", token);
        request.add("phone", phone);
        request.add("email", email);
        request.add("address", address);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.Update_person, mCallBack, true, true);
    }

    public void Order_return(String content, String name, String link_tel, String token) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Order_return), RequestMethod.POST);
        request.add("content", content);
        request.add("name", name);
        request.add("link_tel", link_tel);
        request.add("token", token);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.Order_return, mCallBack, true, true);
    }

    /**
     * Pages the Wi-Fi list for one region; Wifi_all below uses the same paging keys with no
     * region.
     */
    public void wifi(String region, String pageSize, String currentPage) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Wifi), RequestMethod.POST);
        request.add("region", region);
        request.add("pageSize", pageSize);
        request.add("currentPage", currentPage);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.Wifi, mCallBack, true, true);
    }

    public void Msg_list(String token) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Msg_list), RequestMethod.POST);
        request.add("token", token);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.Msg_list, mCallBack, true, true);
    }

    /**
     * caseId is added as an int, and the reply is tagged Msg_Xq.
     */
    public void Msg_Xq(int caseId) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Msg_Xq), RequestMethod.POST);
        request.add("caseId", caseId);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.Msg_Xq, mCallBack, true, true);
    }

    public void Msg_isRead_all(String token) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Msg_isRead_all), RequestMethod.POST);
        request.add("token", token);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.Msg_isRead_all, mCallBack, true, true);
    }

    public void Wifi_all(String pageSize, String currentPage) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Wifi_all), RequestMethod.POST);
        request.add("pageSize", pageSize);
        request.add("currentPage", currentPage);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.Wifi_all, mCallBack, true, true);
    }

    public void New_Table(String token) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.New_table), RequestMethod.POST);
        request.add("token", token);
        // Passes false, so this call shows no loading dialog.
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.New_table, mCallBack, true, false);
    }

    /**
     * The sex argument goes under the key sex_string, not sex; photoFront and photoBack are
     * strings, not file parts.
     */
    public void ReallyName(String name, String idCard, String address, String photoFront, String photoBack, String token, String sex) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Really_Name), RequestMethod.POST);
        request.add("name", name);
        request.add("idCard", idCard);
        request.add("address", address);
        request.add("photoFront", photoFront);
        request.add("photoBack", photoBack);
        request.add("token", token);
        request.add("sex_string", sex);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.ReallyName, mCallBack, true, true);
    }

    public void ReallyName_State(String token) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.ReallyName_State), RequestMethod.POST);
        request.add("token", token);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.ReallyNameState, mCallBack, true, true);
    }

    /**
     * oldPassword goes under the plain key password. The new number is sent as newUserName,
     * matching SendYzm, where the phone is sent as username.
     */
    public void Update_phone(String oldUserName, String oldPassword, String newUserName, String yzm) {//修改手机号码
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Update_phone), RequestMethod.POST);
        request.add("oldUserName", oldUserName);
        request.add("password", oldPassword);
        request.add("newUserName", newUserName);
        request.add("yzm", yzm);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.UpdatePhone, mCallBack, true, true);
    }

    /**
     * status is passed on as the given string, with no check here.
     */
    public void Update_ReallyState(String token, String status) {//实名认证状态
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.Update_ReallyState), RequestMethod.POST);
        request.add("token", token);
        request.add("status", status);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.UpdateReallState, mCallBack, true, true);
    }

    /**
     * column is the only parameter; the call shows no dialog and is tagged APP_COUTER.
     */
    public void App_Couter(String column) {
        Request<JSONObject> request = new JsonObjectRequest(HttpOrder.getURL_NEW(HttpOrder.RequestUrl.App_Couter), RequestMethod.POST);
        request.add("column", column);
        RequestManager.getRequestInstance().sendPost(mContext, request, HttpOrder.RequestWhat.APP_COUTER, mCallBack, true, false);
    }

}
