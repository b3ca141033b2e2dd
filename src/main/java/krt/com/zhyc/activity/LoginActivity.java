/*
 * Runs the login screen. A tap on the login button checks the two fields and calls
 * mHttpManager.Login. The reply handled in onLoadComplete under LOGIN_STATE is parsed into a
 * UserInfoBean. A code of 0 saves the user data, token and login flag through spc, then returns to
 * MainActivity; any other code shows an error toast. The remaining buttons open registration or
 * password recovery, or go back to MainActivity. View fields are filled by ButterKnife in
 * onCreate.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.UserInfoBean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.tools.HttpHelper;
import krt.com.zhyc.util.ParseJsonUtil;

public class LoginActivity extends BaseActivity implements HttpHelper.httpL, HttpCallBack {
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.bt_zc)
    Button btZc;
    @BindView(R.id.log_user)
    MaterialEditText logUser;
    @BindView(R.id.log_ps)
    MaterialEditText logPs;
    @BindView(R.id.zxp_forget_pwd)
    TextView zxpForgetPwd;
    @BindView(R.id.zxp_fanhui)
    ImageView zxpFanhui;
    private HttpManager mHttpManager;

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(View view) {
        // The activity is passed as both constructor arguments of the request manager.
        mHttpManager = new HttpManager(this, this);

        // All four views share this activity as click listener, and the taps are routed by id in
        // viewClick.
        btLogin.setOnClickListener(this);
        zxpFanhui.setOnClickListener(this);
        btZc.setOnClickListener(this);
        zxpForgetPwd.setOnClickListener(this);

    }

    @Override
    public void initTitle() {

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
            case R.id.zxp_fanhui:
                Intent login = new Intent(this, MainActivity.class);
                // 设置Activity的启动模式
                login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(login);
                break;
            case R.id.bt_login:
                String username = logUser.getText().toString();
                String pwd = logPs.getText().toString();
                // Checks run in order and stop at the first failure: empty username, then a length
                // other than 11, then an empty password. For example, a 10-character username
                // shows the wrong-username toast and sends nothing.
                if (username.equals("")) {
                    Toast.makeText(getApplicationContext(), "用户名不能为空", Toast.LENGTH_SHORT).show();
                } else if (username.length() != 11) {
                    Toast.makeText(getApplicationContext(), "输入的用户名有误", Toast.LENGTH_SHORT).show();
                } else if (pwd.equals("")) {
                    Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    mHttpManager.Login(username, pwd);
                }
                break;
            case R.id.bt_zc:
                Intent zc = new Intent(this, Zxp_RegisterActivity.class);
                startActivity(zc);
                break;
            case R.id.zxp_forget_pwd:
                Intent forget_pwd = new Intent(this, Zxp_ForgetPasswordActivity.class);
                startActivity(forget_pwd);
                break;
            default:
                break;
        }
    }

    /**
     * HttpCallBack methods; both bodies are empty.
     */
    @Override
    public void onFailed() {

    }

    @Override
    public void onSuccess(String body) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through LoginActivity_ViewBinding, which throws if any of the
        // six views is missing from the layout.
        ButterKnife.bind(this);

    }

    @Override
    public void onLoadComplete(int what, Object o) {
        switch (what) {
            case HttpOrder.RequestWhat.LOGIN_STATE:
                // Parses the response text of o. Code 0 means success, and every other code is
                // treated as wrong credentials.
                UserInfoBean userInfo = ParseJsonUtil.getBean(o.toString(), UserInfoBean.class);
                if (userInfo.getCode() == 0) {
                    spc.setUserInfo(userInfo.getData());
                    spc.setUsername(userInfo.getData().getUsername());
                    spc.setPassword(userInfo.getData().getPassword());
                    spc.setToken(userInfo.getData().getToken());
                    spc.setIsLogin(true);
                    Intent login = new Intent(this, MainActivity.class);
                    // 设置Activity的启动模式
                    login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(login);
                } else {
                    Toast.makeText(getApplicationContext(), "账号或密码有误", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onLoadFailure(int what, Object o) {
        // Any failed request shows the same retry toast, whatever its request code.
        showToast("数据提交失败，请重试！");
    }
}
