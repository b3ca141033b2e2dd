/*
 * A password reset screen: the user enters a phone number, asks for an SMS code, then types the
 * code and a new password twice. viewClick handles three ids. The code button checks the phone
 * number and calls HttpManager.SendYzm, and the confirm button runs a chain of field checks before
 * calling HttpManager.Forget_password. Replies come back through the HttpCallBack methods, where
 * onLoadComplete parses a Forget reply into a UserInfoBean and saves it through spc. It then asks
 * the user to confirm before returning to MainActivity logged out. The views exist only after
 * ButterKnife.bind runs in onCreate.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.UserInfoBean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.CountDownButtonHelper;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;

public class Zxp_UpdataPwdActivity extends BaseActivity implements HttpCallBack {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.zxp_update_phone)
    EditText zxpUpdatePhone;
    @BindView(R.id.zxp_update_code)
    EditText zxpUpdateCode;
    @BindView(R.id.updete_get_code)
    Button updeteGetCode;
    @BindView(R.id.zxp_update_pwd)
    EditText zxpUpdatePwd;
    @BindView(R.id.zxp_update_againpwd)
    EditText zxpUpdateAgainpwd;
    @BindView(R.id.confirm)
    Button confirm;
    private HttpManager mHttpManager;

    @Override
    public int bindLayout() {
        return R.layout.activity_updata_pwd;
    }

    @Override
    public void initView(View view) {
        mHttpManager = new HttpManager(this, this);
        leftLayout.setOnClickListener(this);
        confirm.setOnClickListener(this);
        updeteGetCode.setOnClickListener(this);
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("修改密码",
                ContextCompat.getColor(this, R.color.white), 18);
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                goBack();
                break;
            case R.id.updete_get_code:
                // The phone number only has to be exactly 11 characters long and its content is
                // not checked, so "abcdefghijk" passes.
                if (zxpUpdatePhone.getText().toString().equals("") || zxpUpdatePhone.getText().toString().length() != 11) {
                    Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown on the button starts before the SMS request is sent and runs
                    // whatever the request's outcome. Its finish listener does nothing.
                    CountDownButtonHelper helper = new CountDownButtonHelper(updeteGetCode, "发送验证码", 60, 1);
                    helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {
                        }
                    });
                    helper.start();

                    mHttpManager.SendYzm(zxpUpdatePhone.getText().toString());
                }
                break;
            case R.id.confirm:

                String username = zxpUpdatePhone.getText().toString();
                String code = zxpUpdateCode.getText().toString();
                String pwd = zxpUpdatePwd.getText().toString();
                String pwd2 = zxpUpdateAgainpwd.getText().toString();


                // The checks run in this order and stop at the first failure. For example, phone
                // "13800138000", code "1234" and password "abc12" stop at the under-6 rule and
                // show its toast.
                if (zxpUpdatePhone.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (zxpUpdatePhone.getText().toString().length() != 11) {
                    Toast.makeText(getApplicationContext(), "手机号必须为11位数", Toast.LENGTH_SHORT).show();
                } else if (zxpUpdateCode.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (zxpUpdatePwd.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (zxpUpdatePwd.getText().toString().length() < 6) {
                    Toast.makeText(getApplicationContext(), "密码不能小于6位", Toast.LENGTH_SHORT).show();
                } else if (zxpUpdateAgainpwd.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "请再次输入密码", Toast.LENGTH_SHORT).show();
                } else if (!zxpUpdatePwd.getText().toString().equals(zxpUpdateAgainpwd.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "输入的两次密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // Both copies of the password go to the server as separate arguments.
                    mHttpManager.Forget_password(username,code,pwd,pwd2);

                }
                break;
        }
    }

    @Override
    public void onLoadComplete(int what, Object o) {
        switch (what) {
            case HttpOrder.RequestWhat.Forget:
                // The reply object is turned into text and parsed as JSON. A code of 0 means
                // success, and any other code shows the server's msg.
                UserInfoBean userInfo = ParseJsonUtil.getBean(o.toString(), UserInfoBean.class);
                if (userInfo.getCode() == 0) {
                    // The user data, username, password and token from the reply are all saved
                    // before the dialog appears.
                    spc.setUserInfo(userInfo.getData());
                    spc.setUsername(userInfo.getData().getUsername());
                    spc.setPassword(userInfo.getData().getPassword());
                    spc.setToken(userInfo.getData().getToken());
                    AlertDialog alert = new AlertDialog.Builder(this).setTitle("消息提示").setMessage("修改成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Confirming clears the token and the login flag, then opens
                            // MainActivity. CLEAR_TOP removes the activities above an existing
                            // MainActivity in the task, and SINGLE_TOP reuses that instance
                            // instead of creating another.
                            spc.setToken("");
                            spc.setIsLogin(false);
                            Intent login = new Intent(Zxp_UpdataPwdActivity.this, MainActivity.class);
                            login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(login);
                        }
                    }).create();
                    alert.show();

                } else {
                    Toast.makeText(getApplicationContext(), userInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onLoadFailure(int what, Object o) {
        // Any failed request, including the SMS code request, ends in this same toast.
        showToast("数据提交失败，请重试！");
    }
}
