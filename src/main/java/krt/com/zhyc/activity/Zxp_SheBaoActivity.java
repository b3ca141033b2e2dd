/*
 * A binding screen with three text fields (personal number, name and ID card number) and a confirm
 * button. ButterKnife fills its views in onCreate, and initView registers the activity as the
 * listener for the back area and the confirm button. On confirm, viewClick checks the fields in a
 * fixed order and shows a toast for the first rule that fails. The ID card checks are handed to
 * PersonNum.validate_effective. The HttpManager is built with this activity as both context and
 * callback, and every HttpCallBack method here has an empty body.
 */
package krt.com.zhyc.activity;

import android.content.Context;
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

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.util.PersonNum;
import krt.com.zhyc.util.TitleManager;

public class Zxp_SheBaoActivity extends BaseActivity implements HttpCallBack {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.zxp_shebao_name)
    EditText zxpShebaoName;
    @BindView(R.id.zxp_shebao_num)
    EditText zxpShebaoNum;
    @BindView(R.id.shebao_confirm)
    Button shebaoConfirm;
    @BindView(R.id.zxp_shebao_bianhao)
    EditText zxpShebaoBianhao;
private HttpManager mHttpManager;
    @Override
    public int bindLayout() {
        return R.layout.activity_shebao;
    }

    @Override
    public void initView(View view) {
        mHttpManager = new HttpManager(this, this);
        leftLayout.setOnClickListener(this);
        shebaoConfirm.setOnClickListener(this);
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("社保绑定",
                ContextCompat.getColor(this, R.color.white), 18);
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from this activity's view hierarchy, and
        // those fields stay null until it returns.
        ButterKnife.bind(this);
    }
    @Override
    public void baseH(Message msg) {

    }
    @Override
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.left_layout:
                goBack();
                break;
            case R.id.shebao_confirm:
                // The empty checks compare with "", so a field that holds only spaces counts as
                // filled.
                String No = zxpShebaoBianhao.getText().toString();
                String name = zxpShebaoName.getText().toString();
                String num = zxpShebaoNum.getText().toString();
                if (No.equals("")) {
                    Toast.makeText(getApplicationContext(), "个人编号不能为空", Toast.LENGTH_SHORT).show();
                } else if (name.equals("")) {
                    Toast.makeText(getApplicationContext(), "名字不能为空", Toast.LENGTH_SHORT).show();

                } else if (num.equals("")) {
                    Toast.makeText(getApplicationContext(), "身份证不能为空", Toast.LENGTH_SHORT).show();

                } else if (!num.equals("") && PersonNum.validate_effective(num).equals("身份证长度必须为15或者18位！")) {
                    Toast.makeText(getApplicationContext(), "身份证长度必须为15或者18位！", Toast.LENGTH_SHORT).show();

                } else if (!num.equals("") && PersonNum.validate_effective(num).equals("身份证日期验证无效！")) {

                    Toast.makeText(getApplicationContext(), "身份证日期验证无效！", Toast.LENGTH_SHORT).show();

                } else if (!num.equals("") && PersonNum.validate_effective(num).equals("身份证地区编码错误!")) {
                    Toast.makeText(getApplicationContext(), "身份证地区编码错误!", Toast.LENGTH_SHORT).show();

                } else if (!num.equals("") && PersonNum.validate_effective(num).equals("身份证最后一位校验码有误！")) {
                    Toast.makeText(getApplicationContext(), "身份证最后一位校验码有误！", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    @Override
    public void onLoadComplete(int what, Object o) {

    }

    @Override
    public void onLoadFailure(int what, Object o) {

    }

}
