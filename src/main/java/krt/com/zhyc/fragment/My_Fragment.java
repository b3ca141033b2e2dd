/*
 * Personal-center screen that shows either a logged-in header (phone, avatar, name) or a
 * logged-out prompt, and routes taps on its rows to other activities, sending the user to
 * LoginActivity when spc reports no login. Views are bound in onCreateView, then onViewCreated
 * wires the click listeners and creates mHttpManager. onResume and the profile row use
 * mHttpManager to send an Add_Xx request with the stored token. The reply arrives in
 * onLoadComplete, which saves the user info into spc and shows one of four certification badges,
 * or logs the user out when the server rejects the request.
 */
package krt.com.zhyc.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import krt.com.zhyc.R;
import krt.com.zhyc.activity.IDCardCheckActivity;
import krt.com.zhyc.activity.LoginActivity;
import krt.com.zhyc.activity.Zxp_AppShareActivity;
import krt.com.zhyc.activity.Zxp_InstallActivity;
import krt.com.zhyc.activity.Zxp_MsgRecycleViewActivity;
import krt.com.zhyc.activity.Zxp_MyCollectionActivity;
import krt.com.zhyc.activity.Zxp_PersonalActivity;
import krt.com.zhyc.activity.Zxp_ReallyName_StateActivity;
import krt.com.zhyc.activity.Zxp_SheBaoActivity;
import krt.com.zhyc.base.BaseFragment;
import krt.com.zhyc.bean.UserInfoBean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.tools.HttpHelper;
import krt.com.zhyc.util.GlideUtil;
import krt.com.zhyc.util.ParseJsonUtil;

//个人中心
public class My_Fragment extends BaseFragment implements HttpHelper.httpL, HttpCallBack {
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and must not be read before
     * it runs.
     */
    @BindView(R.id.zxp_install)
   LinearLayout zxpInstall;
    @BindView(R.id.zxp_app_share)
    LinearLayout zxpAppShare;
    @BindView(R.id.zxp_my_collection)
    LinearLayout zxpMyCollection;
    @BindView(R.id.zxp_msg)
    LinearLayout zxpMsg;
    @BindView(R.id.zxp_login_state)
    LinearLayout zxpLoginState;
    @BindView(R.id.zxp_reall_name)
    LinearLayout reallName;
    @BindView(R.id.zxp_shebao)
    LinearLayout zxpShebao;
    @BindView(R.id.not_login)
    TextView notLogin;
    @BindView(R.id.now_login)
    LinearLayout nowLogin;
    @BindView(R.id.my_phone)
    TextView myPhone;
    @BindView(R.id.zxp_fragment_name)
    TextView zxpName;
    @BindView(R.id.zxp_touxiang)
    ImageView zxpTouxiang;

    //添加认证状态
    @BindView(R.id.wrz)
    TextView wrz;    //未认证
    @BindView(R.id.shz)
    TextView shz;    //审核中
    @BindView(R.id.yrz)
    TextView yrz;     //已认证
    @BindView(R.id.again_rz)
    TextView againRz;    //重新认证

    SharedPreferences sp;
    boolean islog;
    /**
     * Created in onViewCreated with this fragment as callback, so replies to its requests come
     * back through onLoadComplete and onLoadFailure.
     */
    private HttpManager mHttpManager;

    @Override
    public int bindLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void loadData() {

    }

    /**
     * Routes a tap by view id. Every row except app promotion and install service requires login
     * and otherwise opens LoginActivity.
     */
    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.zxp_reall_name:        //实名认证
                //根据认证状态跳转，未登录时跳转到登录页面
                if (spc.getIsLogin()) {
                    // The status is read from the cached user info, so it reflects the last Add_Xx
                    // reply: "-1" opens ID card checking, "0" and "1" both open the status page,
                    // "2" asks to resubmit, and any other value does nothing.
                    if (spc.getUserInfo().getCertifyStatus().equals("-1")) {
                        startIntent(IDCardCheckActivity.class);
                    } else if (spc.getUserInfo().getCertifyStatus().equals("0")) {
                        startIntent(Zxp_ReallyName_StateActivity.class);
                    } else if (spc.getUserInfo().getCertifyStatus().equals("1")) {
                        startIntent(Zxp_ReallyName_StateActivity.class);
                    } else if (spc.getUserInfo().getCertifyStatus().equals("2")) {
                        AlertDialog alert = null;
                        // Confirm reopens IDCardCheckActivity to resubmit, while cancel only
                        // closes the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                                .setTitle("消息提示")
                                .setMessage("实名信息未通过，请重新提交")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startIntent(IDCardCheckActivity.class);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        alert = builder.create();
                        alert.show();

                    }
                } else {
                    startIntent(LoginActivity.class);
                }
                break;
            case R.id.zxp_app_share:        //app推广
                startIntent(Zxp_AppShareActivity.class);
                break;
            case R.id.zxp_install:          //安装服务
                startIntent(Zxp_InstallActivity.class);
                break;
            case R.id.zxp_login_state:      //登录状态
                if (!spc.getIsLogin()) {
                    startIntent(LoginActivity.class);
                    // Returns so that the profile refresh and the PersonalActivity launch below
                    // are skipped for a logged-out user.
                    return;
                }
                String token = spc.getToken();
                // Refreshes the cached user info in the background while the profile screen opens;
                // the reply updates spc and the badges through onLoadComplete.
                mHttpManager.Add_Xx(token);
                startIntent(Zxp_PersonalActivity.class);
                break;
            case R.id.zxp_shebao:               //社保查询
                if (spc.getIsLogin()) {
                    startIntent(Zxp_SheBaoActivity.class);
                } else {
                    startIntent(LoginActivity.class);
                }
                break;
            case R.id.zxp_my_collection:
                if (spc.getIsLogin()) {
                    startIntent(Zxp_MyCollectionActivity.class);
                } else {
                    startIntent(LoginActivity.class);
                }
                break;
            case R.id.zxp_msg:               //消息中心
                if (spc.getIsLogin()) {
                    startIntent(Zxp_MsgRecycleViewActivity.class);
                } else {
                    startIntent(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Opens an activity by class with an explicit intent built on the fragment's context; no
     * extras are passed.
     */
    private void startIntent(Class cls) {
        Intent intent = new Intent(getContext(), cls);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (spc.getIsLogin()) {
            myPhone.setText(spc.getUsername());
            GlideUtil.loadwithCircle(getContext(), spc.getUserInfo().getImage(), R.mipmap.p01_24, zxpTouxiang);
            zxpName.setText(spc.getUserInfo().getName());
            // An empty name falls back to the placeholder label.
            if (spc.getUserInfo().getName().equals("")) {
                zxpName.setText("新用户");
            }
            nowLogin.setVisibility(View.VISIBLE);
            notLogin.setVisibility(View.GONE);
            mHttpManager.Add_Xx(spc.getToken());
        } else {
            notLogin.setVisibility(View.VISIBLE);
            nowLogin.setVisibility(View.GONE);
            // When logged out, the placeholder resource is used both as the image and as its
            // fallback.
            GlideUtil.loadwithCircle(getContext(), R.mipmap.p01_24, R.mipmap.p01_24, zxpTouxiang);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run on the inflated root before onViewCreated touches the bound
        // fields. The returned unbinder is kept in the inherited field.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the listener for the seven rows whose ids viewClick switches
        // on.
        zxpInstall.setOnClickListener(this);
        zxpAppShare.setOnClickListener(this);
        zxpMyCollection.setOnClickListener(this);
        zxpMsg.setOnClickListener(this);
        zxpLoginState.setOnClickListener(this);
        reallName.setOnClickListener(this);
        zxpShebao.setOnClickListener(this);

        // Must exist before onResume, which calls Add_Xx on it.
        mHttpManager = new HttpManager(getContext(), this);

        // Badges stay hidden while logged out. When logged in, they keep their layout state until
        // onLoadComplete picks one.
        if (!spc.getIsLogin()) {
            wrz.setVisibility(View.GONE);
            shz.setVisibility(View.GONE);
            yrz.setVisibility(View.GONE);
            againRz.setVisibility(View.GONE);
        }

    }


    /**
     * The HttpHelper.httpL callbacks do nothing; responses are handled through the HttpCallBack
     * methods below.
     */
    @Override
    public void onSuccess(String str) {


    }

    @Override
    public void onFailed() {

    }


    @Override
    public void onLoadComplete(int what, Object obj) {
        switch (what) {
            case HttpOrder.RequestWhat.Add_Xx:
                UserInfoBean userInfoBean = ParseJsonUtil.getBean(obj.toString(), UserInfoBean.class);
                if (userInfoBean.getCode() == 0) {
                    // Stores the new user info first, so viewClick and onResume read the updated
                    // status and name.
                    spc.setUserInfo(userInfoBean.getData());
                    if (spc.getUserInfo().getCertifyStatus().equals("-1")) //未认证
                    {
                        wrz.setVisibility(View.VISIBLE);
                        shz.setVisibility(View.GONE);
                        yrz.setVisibility(View.GONE);
                        againRz.setVisibility(View.GONE);
                    } else if (spc.getUserInfo().getCertifyStatus().equals("0")) {
                        shz.setVisibility(View.VISIBLE);
                        wrz.setVisibility(View.GONE);
                        yrz.setVisibility(View.GONE);
                        againRz.setVisibility(View.GONE);

                    } else if (spc.getUserInfo().getCertifyStatus().equals("1")) {
                        yrz.setVisibility(View.VISIBLE);
                        shz.setVisibility(View.GONE);
                        wrz.setVisibility(View.GONE);
                        againRz.setVisibility(View.GONE);
                    } else if (spc.getUserInfo().getCertifyStatus().equals("2")) {
                        //重新认证
                        againRz.setVisibility(View.VISIBLE);
                        shz.setVisibility(View.GONE);
                        wrz.setVisibility(View.GONE);
                        yrz.setVisibility(View.GONE);
                    }

                } else if (userInfoBean.getCode() == -2) {
                    Toast.makeText(getActivity(), "用户失效，请重新登录", Toast.LENGTH_SHORT).show();
                    spc.setIsLogin(false);
                    spc.setToken("");

                    notLogin.setVisibility(View.VISIBLE);
                    nowLogin.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getActivity(), userInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                    spc.setIsLogin(false);
                    spc.setToken("");

                    notLogin.setVisibility(View.VISIBLE);
                    nowLogin.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Network failures are ignored, so the header and badges keep their previous state.
     */
    @Override
    public void onLoadFailure(int what, Object obj) {

    }
}
