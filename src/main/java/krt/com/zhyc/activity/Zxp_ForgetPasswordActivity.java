/*
 * Runs the password reset screen. The user enters a phone number and asks for a verification code,
 * then enters the code and the new password twice. viewClick checks the input locally and hands
 * requests to HttpManager, which reports back through onLoadComplete or onLoadFailure with a
 * request type id. A successful reset stores the returned user data; confirming the dialog then
 * clears the token and login flag and opens LoginActivity.
 */
package krt.com.zhyc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.UserInfoBean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.CountDownButtonHelper;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;

/**
 * 密码找回界面
 */
public class Zxp_ForgetPasswordActivity extends BaseActivity implements HttpCallBack {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.zxp_write_phone)
    EditText zxpWritePhone;
    @BindView(R.id.zxp_get_code)
    Button zxpGetCode;
    @BindView(R.id.zxp_regist_code)
    EditText zxpRegistCode;
    @BindView(R.id.zxp_pwd)
    EditText zxpPwd;
    @BindView(R.id.zxp_pwd_again)
    EditText zxpPwdAgain;
    @BindView(R.id.zxp_bt_register)
    Button zxpBtRegister;
    /**
     * Made in initView with this activity, which implements HttpCallBack, passed twice, so replies
     * for SEND_YZM or Forget arrive in onLoadComplete or onLoadFailure below.
     */
    private HttpManager mHttpManager;

    @Override
    public int bindLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView(View view) {
        leftLayout.setOnClickListener(this);
        mHttpManager = new HttpManager(this,this);
        zxpBtRegister.setOnClickListener(this);
        zxpGetCode.setOnClickListener(this);
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("忘记密码",
                ContextCompat.getColor(this, R.color.white), 18);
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
            case R.id.left_layout:
                goBack();
                break;
//            获取验证码
            case R.id.zxp_get_code:			//发送验证码
                // A number is accepted only with exactly 11 characters; 10 or 12 digits, or an
                // empty field, only show the toast and send nothing.
                if (zxpWritePhone.getText().toString().equals("") || zxpWritePhone.getText().toString().length() != 11) {
                    Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown starts before the code request is sent and does not depend on
                    // its outcome; its finish listener does nothing.
                    CountDownButtonHelper helper = new CountDownButtonHelper(zxpGetCode, "发送验证码", 60, 1);
                    helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {
                            //倒计时完毕后调用此方法
                        }
                    });
                    helper.start();

                    mHttpManager.SendYzm(zxpWritePhone.getText().toString());

                }
                break;
//            提交重置密码
            case R.id.zxp_bt_register:
                // Checks run in the order phone, code, password, repeat; the first failing one
                // shows its toast and returns, so only one message appears per tap.
                String username = zxpWritePhone.getText().toString();//手机号
                String yzm = zxpRegistCode.getText().toString();//验证码
                String pwd = zxpPwd.getText().toString();//密码
                String pwd1 = zxpPwdAgain.getText().toString();//再次输入的密码
//                判断手机号
                if (zxpWritePhone.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (zxpWritePhone.getText().toString().length() != 11) {
                    Toast.makeText(getApplicationContext(), "手机号必须为11位数", Toast.LENGTH_SHORT).show();
                    return;
                }
//                判断验证码
                if (zxpRegistCode.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
//                判断密码
                if (zxpPwd.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (zxpPwd.getText().toString().length() < 6) {
                    Toast.makeText(getApplicationContext(), "密码不能小于6位", Toast.LENGTH_SHORT).show();
                    return;
                }
//                再次输入密码
                if (zxpPwdAgain.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "请再次输入密码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!zxpPwd.getText().toString().equals(zxpPwdAgain.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "输入的两次密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both password entries are sent, although they are equal by this point.
                mHttpManager.Forget_password(username, yzm, pwd, pwd1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the seven @BindView fields to the layout's views.
        ButterKnife.bind(this);
    }


    @Override
    public void onLoadComplete(int typeId, Object obj) {
        // Dispatches on the request type id that HttpManager passes back with the response body.
        switch (typeId) {
            case HttpOrder.RequestWhat.SEND_YZM:
                // The code request's reply is only logged; a failed send shows no message here.
                Log.w("json", obj.toString());
                break;
            case HttpOrder.RequestWhat.Forget:
                // A code of 0 marks success; any other code shows the server's msg text as a
                // toast.
                UserInfoBean bean = ParseJsonUtil.getBean(obj.toString(),UserInfoBean.class);
                if(bean.getCode() == 0){

                    // User data from the reply is saved first. The token and login flag are
                    // cleared only when the dialog's button is pressed, and LoginActivity is then
                    // opened.
                    spc.setUserInfo(bean.getData());
                    AlertDialog alert = new AlertDialog.Builder(this)
                            .setTitle("消息提示")
                            .setMessage("重置密码成功")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    spc.setToken("");
                                    spc.setIsLogin(false);
                                    Intent return_login = new Intent(Zxp_ForgetPasswordActivity.this,
                                            LoginActivity.class);
                                    startActivity(return_login);
                                }
                            }).create();

                    alert.show();
                }else{
                    Toast.makeText(getApplicationContext(),bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onLoadFailure(int typeId, Object obj) {
        // The same toast covers a failed code request and a failed reset, since typeId is not
        // checked.
        showToast("数据提交失败，请重试！");
    }
}
