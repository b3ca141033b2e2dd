/*
 * A screen for changing the phone number. It shows the current number read from spc.getUsername(),
 * takes the password, a new number and an SMS code, and submits them through
 * HttpManager.Update_phone. The get-code button checks the new number, calls SendYzm on it and
 * starts a countdown on the button. A successful UpdatePhone reply stores the returned user data.
 * A confirmation dialog then clears the token and the login flag and returns to MainActivity. The
 * views can be used only after ButterKnife.bind runs in onCreate.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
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

public class Zxp_UpdatePhoneActivity extends BaseActivity implements HttpCallBack {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.zxp_older_phone)
    TextView zxpOlderPhone;
    @BindView(R.id.zxp_older_pwd)
    EditText zxpOlderPwd;
    @BindView(R.id.zxp_new_phone)
    EditText zxpNewPhone;
    @BindView(R.id.zxp_phone_code)
    EditText zxpPhoneCode;
    @BindView(R.id.confirm_new_phone)
    Button confirm;
    @BindView(R.id.get_phone_code)
    Button getPhoneCode;
    HttpManager mHttpManager;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @Override
    public int bindLayout() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void initView(View view) {
        // The old number comes from the stored username and sits in a TextView, so the user cannot
        // edit it. Later comparisons read it back from this view.
        zxpOlderPhone.setText(spc.getUsername());
        mHttpManager = new HttpManager(this, this);
        confirm.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        getPhoneCode.setOnClickListener(this);
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText(" 更换手机号码",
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
            case R.id.get_phone_code:
                // The outer test rejects a wrong length or a number equal to the old one, and the
                // inner test picks the message. Equality is checked first, so entering the old
                // number gives the same-number toast even if its length is also wrong.
                if (zxpNewPhone.getText().toString().length() != 11 || zxpNewPhone.getText().toString().equals(zxpOlderPhone.getText().toString())) {
                    if (zxpNewPhone.getText().toString().equals(zxpOlderPhone.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "旧手机号与新手机号不能一致", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CountDownButtonHelper helper = new CountDownButtonHelper(getPhoneCode, "发送验证码", 60, 1);
                    helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {
                        }
                    });
                    helper.start();

                    // The code is requested for the new number, not the old one.
                    mHttpManager.SendYzm(zxpNewPhone.getText().toString());
                }
                break;
            case R.id.confirm_new_phone:
                String older_phone = zxpOlderPhone.getText().toString();
                String pwd = zxpOlderPwd.getText().toString();
                String new_phone = zxpNewPhone.getText().toString();
                String Code = zxpPhoneCode.getText().toString();
                // The checks stop at the first failure in this order: password, empty new number,
                // length of 11, differs from the old number, code. For example, old "13800138000"
                // and new "13800138000", with the password and code filled, stops at the
                // same-number rule.
                if (pwd.equals("")) {
                    Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (new_phone.equals("")) {
                    Toast.makeText(getApplicationContext(), "新手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (new_phone.length() != 11) {
                    Toast.makeText(getApplicationContext(), "新手机号必须为11位数", Toast.LENGTH_SHORT).show();
                } else if (older_phone.equals(new_phone)) {
                    Toast.makeText(getApplicationContext(), "新手机号不能与原手机号一致", Toast.LENGTH_SHORT).show();

                } else if (Code.equals("")) {
                    Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    mHttpManager.Update_phone(older_phone, pwd, new_phone, Code);
                }
                break;
        }
    }

    @Override
    public void onLoadComplete(int what, Object o) {
        switch (what) {
            case HttpOrder.RequestWhat.UpdatePhone:
                UserInfoBean userInfo = ParseJsonUtil.getBean(o.toString(), UserInfoBean.class);
                if (userInfo.getCode() == 0) {
                    // On success only setUserInfo is called. Unlike the password screen, the
                    // username, password and token are not set from the reply.
                    spc.setUserInfo(userInfo.getData());
                    AlertDialog alert = new AlertDialog.Builder(this).setTitle("消息提示").setMessage("更换号码成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Confirming logs the user out locally and goes back to MainActivity.
                            // The CLEAR_TOP and SINGLE_TOP flags drop the screens stacked above an
                            // existing instance and reuse it.
                            spc.setToken("");
                            spc.setIsLogin(false);
                            Intent login = new Intent(Zxp_UpdatePhoneActivity.this, MainActivity.class);
                            login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(login);
                        }
                    }).create();
                    alert.show();


                } else {
                    // A non-zero code shows the server's msg text in the toast.
                    Toast.makeText(getApplicationContext(), userInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onLoadFailure(int what, Object o) {
        // Both requests share this handler, so a failed SMS code request and a failed phone change
        // show the same toast.
        showToast("数据提交失败，请重试！");
    }
}
