/*
 * Shows the first-launch guide: a GuideFragment pages through three images. Its button handler
 * records in shared preferences that the guide was seen, together with the app's version name, and
 * then opens MainActivity. The guide's images, indicator colours and button image are passed
 * through static GFConstant fields, which must be set before the fragment is created.
 */
package krt.com.zhyc.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.viewpagerindicator.GFConstant;
import com.viewpagerindicator.GuideFragment;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.base.MyApplication;
import krt.com.zhyc.util.AppInfo;

public class YDActivity extends FragmentActivity implements GuideFragment.guidePageListener {
    private GuideFragment gf;
    private AppInfo appInfo=null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yd);
        appInfo = ((MyApplication) getApplicationContext()).getAppInfo();
        int[] pics = {R.mipmap.pt01_06,
                R.mipmap.pt01_08,R.mipmap.pt01_07};
        GFConstant.PIC_LIST = pics;
        GFConstant.F_COLOR = R.color.indicator_blue;
        GFConstant.S_COLOR = R.color.indicator_blue;
        GFConstant.BT_PIC=R.mipmap.p01_43;//引导界面按钮的图片
        FragmentManager fm = getSupportFragmentManager();
        // After a recreation the fragment manager already holds the restored fragment, so it is
        // looked up by the tag "gf" instead of adding a second one.
        if (savedInstanceState == null) {
            gf = new GuideFragment();
            fm.beginTransaction().add(R.id.frame, gf, "gf").commit();
        }
        else {
            gf = (GuideFragment) fm.findFragmentByTag("gf");
        }
        // Set in both branches because a restored fragment is a fresh instance that does not keep
        // the listener given to the old one.
        gf.setListener(this);
    }
    @Override
    public void btClick() {
        SharedPreferences sPreferences = getSharedPreferences(appInfo.getSp_name(), MODE_PRIVATE);
        sPreferences.edit().putInt("ifopen",1).commit();
        // The preference file name comes from the application's AppInfo; getVersion stores "error"
        // if the package info cannot be read.
        sPreferences.edit().putString("version",getVersion()).commit();
        Intent i = new Intent();
        i.setClass(this, MainActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.in, R.anim.out);
    }
    /**
     * 获取版本名称
     */
    private String getVersion() {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "error";
        }
        return versionName;
    }
}
