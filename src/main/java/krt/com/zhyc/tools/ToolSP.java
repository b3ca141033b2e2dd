/*
 * Process-wide singleton over the private preferences file "zhyc_user". It keeps the login flag,
 * token, username, password, Gson-serialized UserInfo and IDCardInfo, and reads an xgToken.
 * setContext may be called early. If it is not, the first access falls back to MyApplication's
 * instance. Writes use apply, so they reach disk asynchronously.
 */
package krt.com.zhyc.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;

import krt.com.zhyc.base.MyApplication;
import krt.com.zhyc.bean.IDCardInfo;
import krt.com.zhyc.bean.UserInfoBean;

public class ToolSP {
    private static ToolSP instance;
    private SharedPreferences sp;
    private final Gson gson = new Gson();

    public static synchronized ToolSP getInstance() {
        if (instance == null) instance = new ToolSP();
        return instance;
    }

    public void setContext(Context context) {
        // Uses the application context, so this long-lived singleton holds no reference to an
        // activity.
        sp = context.getApplicationContext().getSharedPreferences("zhyc_user", Context.MODE_PRIVATE);
    }

    private SharedPreferences sp() {
        // Lazy fallback: any getter or setter works even if setContext was never called.
        if (sp == null) setContext(MyApplication.getInstance());
        return sp;
    }

    public boolean getIsLogin() {
        return sp().getBoolean("isLogin", false);
    }

    public void setIsLogin(boolean isLogin) {
        sp().edit().putBoolean("isLogin", isLogin).apply();
    }

    public String getToken() {
        return sp().getString("token", "");
    }

    public void setToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public String getUsername() {
        return sp().getString("username", "");
    }

    public void setUsername(String username) {
        sp().edit().putString("username", username).apply();
    }

    public void setPassword(String password) {
        sp().edit().putString("password", password).apply();
    }

    public UserInfoBean.UserInfo getUserInfo() {
        // If no user info is stored, the value is null and Gson returns null for it. The method
        // then returns a fresh UserInfo, whose fields are all "".
        UserInfoBean.UserInfo info = gson.fromJson(sp().getString("userInfo", null), UserInfoBean.UserInfo.class);
        return info != null ? info : new UserInfoBean.UserInfo();
    }

    public void setUserInfo(UserInfoBean.UserInfo userInfo) {
        sp().edit().putString("userInfo", gson.toJson(userInfo)).apply();
    }

    public IDCardInfo getIDCardInfo() {
        // Unlike getUserInfo, this returns null when nothing is stored.
        return gson.fromJson(sp().getString("idCardInfo", null), IDCardInfo.class);
    }

    public void setIDCardInfo(IDCardInfo info) {
        sp().edit().putString("idCardInfo", gson.toJson(info)).apply();
    }

    /**
     * No setter for this key exists in this class, so it stays "" unless something else writes
     * "xgToken".
     */
    public String getXGtoken() {
        return sp().getString("xgToken", "");
    }

    public Bitmap getLoacalBitmap(String path) {
        // BitmapFactory.decodeFile returns null if the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }
}
