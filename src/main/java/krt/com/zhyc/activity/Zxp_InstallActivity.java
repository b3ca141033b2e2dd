/*
 * Settings screen that sends every tap through viewClick by view id. Taps open the password,
 * order-return, phone or about screens, run a manual version check, or log out. The account rows
 * check the stored login flag first and send logged-out users to LoginActivity instead. The exit
 * button is made visible only when logged in, and confirming logout clears the flag and token
 * before the screen closes. The HTTP and message callbacks are empty, so no request result changes
 * this screen.
 */
package krt.com.zhyc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.tools.HttpHelper;
import krt.com.zhyc.tools.ToolUpdate;
import krt.com.zhyc.util.TitleManager;

/**
 * 设置页
 */

public class Zxp_InstallActivity extends BaseActivity implements HttpHelper.httpL {
    @BindView(R.id.zxp_update_pwd)
    LinearLayout zxpUpdatePwd;
    @BindView(R.id.zxp_order_return)
    LinearLayout zxpOrderReturn;

    @BindView(R.id.left_layout)
    FrameLayout leftLayout;

    @BindView(R.id.banben_test)
    LinearLayout banbenTest;
    @BindView(R.id.about_me)
    LinearLayout aboutMe;
    @BindView(R.id.zxp_exit)
    Button zxpExit;
    @BindView(R.id.update_phone)
    LinearLayout zxpUpdatePhone;

    /**
     * Built in initTitle in MANUAL mode, so the version-check row depends on initTitle having run
     * first.
     */
    private ToolUpdate toolUpdate;

    @Override
    public int bindLayout() {
        return R.layout.activity_install;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after super.onCreate. initView and
        // viewClick read those fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View v) {

        // The rows are registered with this activity as listener, and viewClick tells their taps
        // apart by view id.
        zxpUpdatePwd.setOnClickListener(this);
        zxpOrderReturn.setOnClickListener(this);

        leftLayout.setOnClickListener(this);

        banbenTest.setOnClickListener(this);
        aboutMe.setOnClickListener(this);
        zxpExit.setOnClickListener(this);

        zxpUpdatePhone.setOnClickListener(this);
        // Nothing here hides the exit button, so a logged-out user sees whatever visibility the
        // layout gives it.
        if (spc.getIsLogin()) {
            zxpExit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initTitle() {
        toolUpdate = new ToolUpdate(this, ToolUpdate.MANUAL);
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("设置", ContextCompat.getColor(this, R.color.white), 18);
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void onSuccess(String body) {

    }

    @Override
    public void onFailed() {

    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.zxp_update_pwd:
                // Login-gated entry: a logged-out user is sent to LoginActivity instead of the
                // requested screen.
                if (!spc.getIsLogin()) {
                    starIntent(LoginActivity.class);
                } else {
                    starIntent(Zxp_UpdataPwdActivity.class);
                }
                break;
            case R.id.zxp_order_return:
                if (!spc.getIsLogin()) {
                    starIntent(LoginActivity.class);
                } else {
                    starIntent(Zxp_OrderReturnActivity.class);
                }
                break;
            case R.id.left_layout:
                goBack();
                break;
            case R.id.banben_test:
                // Runs the version check held by toolUpdate, which was created in MANUAL mode.
                toolUpdate.checkVer();
                break;
            case R.id.update_phone:
                if (!spc.getIsLogin()) {
                    starIntent(LoginActivity.class);
                } else {
                    starIntent(Zxp_UpdatePhoneActivity.class);
                }
                break;
            case R.id.about_me:
                starIntent(Zxp_AboutOurActivity.class);
                break;
            case R.id.zxp_exit:
                // Logout asks for confirmation first. Declining only cancels the dialog and keeps
                // the session.
                if (spc.getIsLogin()) {
                    AlertDialog alert = new AlertDialog.Builder(this)
                            .setTitle("提示")//标题
                            .setMessage("确定要退出么？")//内容
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//确定
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clearing both the flag and the token signs the user out for
                                    // every later login check. finish then leaves this screen.
                                    spc.setIsLogin(false);
                                    spc.setToken("");
                                    finish();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//取消
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create();//创建对话框
                    alert.show();//显示对话框
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the given screen with no extras. Passing a raw Class lets one helper launch any of
     * the targets above.
     */
    private void starIntent(Class c) {
        Intent intent = new Intent(Zxp_InstallActivity.this, c);
        startActivity(intent);
    }
}
