/*
 * Registers a new account from a phone number, a verification code and a password typed twice. The
 * get-code button checks the phone number, hands itself to CountDownButtonHelper and then requests
 * a code. The register button checks each field in a fixed order and sends one registration
 * request only when all checks pass. A successful registration stores the returned user data and
 * token through spc, marks the user as logged in and opens MainActivity. The code response is only
 * logged, and any failed request shows one generic error toast.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import krt.com.zhyc.util.CountDownButtonHelper;
import krt.com.zhyc.util.ParseJsonUtil;

public class Zxp_RegisterActivity extends BaseActivity implements HttpCallBack {


    @BindView(R.id.zxp_return)
    ImageView zxpReturn;
    @BindView(R.id.zxp_log_phone)
    MaterialEditText zxpLogPhone;
    @BindView(R.id.regist_code)
    MaterialEditText registCode;
    @BindView(R.id.get_code)
    Button getCode;
    @BindView(R.id.zxp_get_pwd)
    MaterialEditText zxpGetPwd;
    @BindView(R.id.bt_register)
    Button btRegister;
    @BindView(R.id.get_pwd_again)
    MaterialEditText getPwdAgain;


    private HttpManager mHttpManager;

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(View view) {
        zxpReturn.setOnClickListener(this);
        getCode.setOnClickListener(this);
        btRegister.setOnClickListener(this);
        mHttpManager = new HttpManager(this,this);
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
            case R.id.zxp_return:
                goBack();
                break;
            case R.id.get_code:
                // An empty number and a number of the wrong length get the same toast. Only length
                // is checked, so exactly 11 characters pass and a 10-character number is rejected.
                if (!zxpLogPhone.getText().toString().equals("")) {
                    if (zxpLogPhone.getText().toString().length() == 11) {
                        // The countdown starts before the request is sent, and its finish listener
                        // does nothing.
                        CountDownButtonHelper helper = new CountDownButtonHelper(getCode, "发送验证码", 60, 1);
                        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                            @Override
                            public void finish() {

                            }
                        });
                        helper.start();

                        mHttpManager.SendYzm(zxpLogPhone.getText().toString());

                    } else {
                        Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                        Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_register:
                String tel = zxpLogPhone.getText().toString();
                String paswd = zxpGetPwd.getText().toString();
                String yzm = registCode.getText().toString();
                // Checks run in order and only the first failure is reported: phone, code,
                // password, a password length of at least 6, the repeated password, then the
                // match. For example, password "abc12" has length 5, so it is rejected before the
                // repeat field is even looked at.
                if(tel.equals("")){
                    Toast.makeText(getApplicationContext(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                }else if(yzm.equals("")){
                    Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                }else if(paswd.equals("")){
                    Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                }else if (paswd.length() < 6) {
                    Toast.makeText(getApplicationContext(), "密码不能小于6位", Toast.LENGTH_SHORT).show();
                } else {
                    if (getPwdAgain.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "请再次输入密码", Toast.LENGTH_SHORT).show();
                    } else {
                        if (getPwdAgain.getText().toString().equals(paswd)) {
                            // Argument order is phone, password, then code; the result arrives
                            // under LOGIN_ZC.
                            mHttpManager.Zc(tel,paswd,yzm);
                        } else {
                            Toast.makeText(getApplicationContext(), "输入的两次密码不一致", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onLoadComplete(int what, Object o) {
        switch (what) {
            case HttpOrder.RequestWhat.SEND_YZM:
                // The code request's response is only logged; no state or UI changes here.
                Log.w("json", o.toString());
                break;
            case HttpOrder.RequestWhat.LOGIN_ZC:
                UserInfoBean userInfo = ParseJsonUtil.getBean(o.toString(), UserInfoBean.class);
                if (userInfo.getCode() == 0) {
                    // The token saved here is what other screens, such as the real-name state
                    // screen, read back through spc.getToken().
                    spc.setUserInfo(userInfo.getData());
                    spc.setUsername(userInfo.getData().getUsername());
                    spc.setPassword(userInfo.getData().getPassword());
                    spc.setIsLogin(true);
                    spc.setToken(userInfo.getData().getToken());
                    Intent mainActivity = new Intent(this, MainActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is
                    // brought forward and the activities above it, this one included, are
                    // finished; a new instance is made only if none exists.
                    mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(mainActivity);
                } else {
                    Toast.makeText(getApplicationContext(), userInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onLoadFailure(int what, Object o) {
        // The same message is shown for both the code and registration requests, since the request
        // code is not checked.
        showToast("数据提交失败，请重试！");
    }

}
