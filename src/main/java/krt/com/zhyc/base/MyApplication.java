/*
 * Process-wide application object: onCreate starts the map, HTTP, QR code, push and OCR libraries,
 * keeps the application as a static context and links the ToolSP singleton to it. The rest is
 * shared state that screens read and write through getters and setters, such as login flags, user
 * info, current location, map point data, picture number and URL, and the AppInfo taken from
 * Constants. Login state is the only field also written to ToolSP; the others live only in memory.
 */
package krt.com.zhyc.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.yanzhenjie.nohttp.NoHttp;

import java.text.SimpleDateFormat;

import krt.com.zhyc.bean.UserInfoBean;
import krt.com.zhyc.tools.BaseUtil;
import krt.com.zhyc.tools.Constants;
import krt.com.zhyc.tools.ToolSP;
import krt.com.zhyc.util.AppInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyApplication extends MultiDexApplication {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Cache only: getLogined overwrites it from ToolSP on each call.
     */
    private boolean logined = false;//用户是否登录
    /**
     * Held in memory only, unlike logined, so a new process starts with false.
     */
    private boolean netlogin = false;//网络登录是否成功过

    private Class<?> backClass;

    private ToolSP mToolSP;/*数据存储*/
    private int noRequestNum = 0;

    /**
     * Static and set from outside through setHandler; it stays null until then.
     */
    private static Handler handler;

    private UserInfoBean.UserInfo userInfo;

    /**
     * Assigned in onCreate, so gainContext and getInstance return null before that runs.
     */
    private static Context instance;

    private LatLng nowLatLng; //当前位置
    private long latlngTime;
    private AppInfo appInfo = null;

    private boolean initBDnavi = false;

    /**
     * Starts as an empty array, while pointIds stays null until setPointIds is called.
     */
    private JSONArray pointArray = new JSONArray();

    private JSONObject pointIds;

    private int picno;

    private String PIC_URL;

    public static Context gainContext(){
        return instance;
    }

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onCreate() {
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        // The HTTP library, like the map SDK above it, is set up before super.onCreate, so it is
        // ready before any activity can issue a request.
        NoHttp.initialize(this);
        super.onCreate();
        // The static context becomes available only from here on.
        instance = this;
        ZXingLibrary.initDisplayOpinion(this);
        //JPush初始化
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        /*获取当前进程名*/
        BaseUtil.getProcessName(this, android.os.Process.myPid());

        //初始信息控制对象初始化
        appInfo = Constants.appInfo;

        // ToolSP gets its context here; getLogined, setLogined and getXGtoken rely on this having
        // run.
        mToolSP = ToolSP.getInstance();
        mToolSP.setContext(this);
        // setWebContentsDebuggingEnabled exists only from API 19 (KITKAT), so the call must stay
        // behind this check. Page debugging is on only in debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        //ocr
        initAccessToken();
    }

    /**
     * 初始化OCR的AccessToken
     */
    private void initAccessToken() {
        // The token arrives later through this listener. Success or failure only logs a warning,
        // and nothing here waits or retries.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用成功，返回AccessToken对象
                Log.w("mdj092", "OCR access token ready");
            }
            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError子类SDKError对象
                Log.w("mdj092",error.getMessage());
            }
        }, getApplicationContext());
    }

    private void initImageLoader(Context context){
    }

    public String getXGtoken(){
        return mToolSP.getXGtoken();
    }
    public boolean getLogined() {
        // The stored value replaces the cached field on every read, so a value written to ToolSP
        // elsewhere is seen here.
        logined = mToolSP.getIsLogin();
        return logined;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
        // Writes both the field and ToolSP, so later getLogined calls, which read ToolSP, return
        // this value.
        mToolSP.setIsLogin(logined);
    }

    public boolean getNetlogin() {
        return netlogin;
    }

    public void setNetlogin(boolean netlogin) {
        this.netlogin = netlogin;
    }

    public Class<?> getBackClass(){
        return backClass;
    }

    public void setBackClass(Class<?> backClass){
        this.backClass = backClass;
    }

    public ToolSP getToolSP(){
        return mToolSP;
    }

    public void setToolSP(ToolSP tSP){
        // Replaces the store that the login and token methods use; the singleton linked in
        // onCreate is no longer consulted here.
        mToolSP = tSP;
    }

    public int getNoRequestNum(){
        return noRequestNum;
    }

    public void setNoRequestNum(int num){
        noRequestNum = num;
    }

    public static Handler getHandler(){
        return handler;
    }

    /**
     * Static, so every caller in the process shares this handler, and it outlives the screen that
     * set it.
     */
    public static void setHandler(Handler hd){
        handler = hd;
    }

    public UserInfoBean.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static Context getInstance() {
        return instance;
    }

    /**
     * Overwrites the context stored by onCreate, which gainContext returns as well.
     */
    public static void setInstance(Context instance) {
        MyApplication.instance = instance;
    }

    public long getLatlngTime() {
        return latlngTime;
    }

    /**
     * Kept apart from nowLatLng; setNowLatLng does not update this time.
     */
    public void setLatlngTime(long latlngTime) {
        this.latlngTime = latlngTime;
    }

    /**
     * Returns the stored array itself, so changes made by callers show up in later reads.
     */
    public JSONArray getPointArray() {
        return pointArray;
    }

    /**
     * Passing null makes later getPointArray calls return null instead of the starting empty
     * array.
     */
    public void setPointArray(JSONArray pointArray) {
        this.pointArray = pointArray;
    }

    public JSONObject getPointIds() {
        return pointIds;
    }

    public void setPointIds(JSONObject pointIds) {
        this.pointIds = pointIds;
    }

    public boolean isInitBDnavi() {
        return initBDnavi;
    }

    public void setInitBDnavi(boolean initBDnavi) {
        this.initBDnavi = initBDnavi;
    }

    public LatLng getNowLatLng() {
        return nowLatLng;
    }

    public void setNowLatLng(LatLng nowLatLng) {
        this.nowLatLng = nowLatLng;
    }

    public int getPicno() {
        return picno;
    }

    public void setPicno(int picno) {
        this.picno = picno;
    }

    public String getPIC_URL() {
        return PIC_URL;
    }

    public void setPIC_URL(String PIC_URL) {
        this.PIC_URL = PIC_URL;
    }

    /**
     * At startup this is the same object as Constants.appInfo, until setAppInfo replaces it.
     */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
