/*
 * Shows a single web page inside a MyWeb view, with a title bar, a back control, a refresh button,
 * an error panel and a floating button that opens a hotline dialog. initView hands the page
 * address to the view and starts the load. MyWeb then reports progress through the StaChange and
 * StaLoad callbacks, which switch between the page and the error panel. Clicks from every
 * registered view arrive in viewClick and are dispatched by view id.
 */
package krt.com.zhyc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.util.CheckPermissionUtils;
import krt.com.zhyc.util.CommomDialog;
import krt.com.zhyc.util.TitleManager;

import lx.lib.mywidgetlib.MyWeb;

public class TravelYcActivity extends BaseActivity implements MyWeb.OnWebStaChangeListener{
    /**
     * Set once in initView and reused by the refresh button, so a refresh always loads this start
     * page again.
     */
    private String MAIN_URL;
    @BindView(R.id.refresh_btn)
    Button refreshBtn;
    @BindView(R.id.back_btn)
    Button backBtn;
    @BindView(R.id.mWeb)
    MyWeb myWebWeb;
    @BindView(R.id.errorview)
    LinearLayout errorview;
    @BindView(R.id.mFaButton)
    FloatingActionButton mFaButton;
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;

    @Override
    public int bindLayout() {
        return R.layout.activity_travelyc;
    }

    @Override
    public void initView(View view) {
        mFaButton.setOnClickListener(this);
        errorview.setVisibility(View.GONE);
        refreshBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        MAIN_URL = "http://travel.example/PhoneIndex_2370?pUserCode=PUSER_CODE_PLACEHOLDER";
        myWebWeb.setMAIL_URL(MAIN_URL);
        // The listener and the new-window setting are applied before mloadurl, so callbacks from
        // the first load already reach this activity.
        myWebWeb.SetOnWebStaChangeListener(this);
        myWebWeb.setStartInNew(false);
        myWebWeb.mloadurl(MAIN_URL);
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.setCenterText("旅游",
                ContextCompat.getColor(this, R.color.white), 18);
        titleManager.hideDivider();
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.mFaButton:
                // Confirming only closes the dialog. The other answer calls the hotline.
                new CommomDialog(this, R.style.dialog, "欢迎致电0359-12345市民服务热线", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean cancel) {
                        if (cancel) {
                            dialog.dismiss();
                        } else {
                            // ACTION_CALL dials at once, with no dialer screen to confirm, and
                            // needs the CALL_PHONE permission; without it the dialer opens instead.
                            Intent intent = new Intent(CheckPermissionUtils.callAction(TravelYcActivity.this), Uri.parse("tel:" + "0359-12345"));
                            startActivity(intent);
                        }
                    }
                }).setTitle("温馨提示").setLeftTitleImage(R.mipmap.pb_20).show();
                break;
            case R.id.refresh_btn:
                // After an error the web view is GONE and the error panel VISIBLE. Reloading then
                // gives StaLoad(0), which hides the panel, and StaLoad(1), which finds the panel
                // GONE and shows the page again.
                myWebWeb.mloadurl(MAIN_URL);
                break;
            case R.id.left_layout:
                goBack();
                break;
            case R.id.back_btn:
                goBack();
                break;
        }
    }

    @Override
    public void StaChange(int sta) {
        switch(sta){
            case 2:
                // State 2 swaps the page for the error panel; state 3 and every other value leave
                // the views as they are.
                myWebWeb.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                break;
            case 3:
                break;
        }
    }

    @Override
    public void StaLoad(int sta) {
        switch(sta){
            case 0:
                if  (errorview.getVisibility()==View.VISIBLE){
                    myWebWeb.setVisibility(View.GONE);
                    errorview.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (errorview.getVisibility()==View.GONE){
                    myWebWeb.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void StaBack(int sta) {

    }

    @Override
    public void FullScreen(int sta) {

    }
    /**
     * 重写返回事件
     */
    @Override
    public void onBackPressed() {
        // A playing video is closed first, so one back press leaves the video and a second one
        // reaches goBack.
        if(myWebWeb.isShowVideo()){
            myWebWeb.mHideVideo();
        }else{
            if(myWebWeb.getVisibility()==View.GONE){
                goBack();
            }else{
                goBack();
            }
        }
    }
    /**
     * 重载此事件
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to the views in its layout.
        ButterKnife.bind(this);
    }
}
