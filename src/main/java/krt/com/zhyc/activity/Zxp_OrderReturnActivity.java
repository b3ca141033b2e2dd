/*
 * Feedback form, reached from the order page, where the user enters content, a name and a phone
 * number. Pressing submit opens a confirmation dialog, and only the dialog's confirm button
 * validates the fields and sends them with the stored token through HttpManager.Order_return. The
 * reply returns through the HttpCallBack methods. On code 0 the user is sent back to MainActivity;
 * otherwise the server's message or a failure toast is shown and the form stays filled in for
 * another try.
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
import krt.com.zhyc.bean.BaseBean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;

/*
*
* 订单页面中联系客户，意见反馈页面
*
*
* */
public class Zxp_OrderReturnActivity extends BaseActivity implements HttpCallBack {


    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.order_content)
    EditText orderContent;
    @BindView(R.id.zxp_order_name)
    EditText zxpName;
    @BindView(R.id.zxp_order_phone)
    EditText zxpPhone;
    @BindView(R.id.order_submit)
    Button orderSubmit;

    /**
     * Created in initView; the submit handler below depends on it.
     */
    HttpManager mHttpManager;

    @Override
    public int bindLayout() {
        return R.layout.activity_order_return;
    }

    @Override
    public void initView(View view) {
        // The activity is both the context and the callback, so the server reply arrives in
        // onLoadComplete and onLoadFailure.
        mHttpManager = new HttpManager(this,this);

        leftLayout.setOnClickListener(this);
        orderSubmit.setOnClickListener(this);

    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("意见反馈", ContextCompat.getColor(this, R.color.white), 18);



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
            case R.id.order_submit:
                AlertDialog alert = new AlertDialog.Builder(this).setTitle("消息提示")
                        .setMessage("确定要提交么？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //提交表单方法
                                String Order_content = orderContent.getText().toString();
                                // The fields are read only after the user confirms, so edits made
                                // while the dialog was open are included.
                                String name = zxpName.getText().toString();
                                String phone = zxpPhone.getText().toString();

                                // Checks run in order and only the first failure is reported; for
                                // example, a 10-character phone number such as 1380013800 passes
                                // the empty check but fails the length check. Text made only of
                                // spaces is not equal to "" and passes these checks.
                                if (Order_content.equals("")){
                                    Toast.makeText(getApplicationContext(),"输入的内容不能为空",Toast.LENGTH_SHORT).show();
                                } else if (name.equals("")){
                                    Toast.makeText(getApplicationContext(),"姓名不能为空",Toast.LENGTH_SHORT).show();
                                } else if (phone.equals("")){
                                    Toast.makeText(getApplicationContext(),"电话号码不能为空",Toast.LENGTH_SHORT).show();
                                } else if (phone.length() != 11){
                                    Toast.makeText(getApplicationContext(),"电话号码必须为11位数",Toast.LENGTH_SHORT).show();
                                } else {
                                    // Sent only when all four checks pass; the dialog closes
                                    // either way, because it is a standard button.
                                    mHttpManager.Order_return(Order_content,name,phone,spc.getToken());
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling sends nothing and leaves the typed text in place.
                                dialog.cancel();
                            }
                        }).create();
                alert.show();

                break;
            case R.id.left_layout:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    public void onLoadComplete(int what, Object o) {
        switch (what) {
            case HttpOrder.RequestWhat.Order_return:
                // The reply is parsed only for the Order_return request code; the code and message
                // come from the shared BaseBean shape.
                BaseBean mf = ParseJsonUtil.getBean(o.toString(),BaseBean.class);

                if(mf.getCode()==0){
                    Toast.makeText(getApplicationContext(), "提交成功",Toast.LENGTH_SHORT).show();

                    Intent loginIntent = new Intent(this,MainActivity.class);
                    // CLEAR_TOP finishes the activities above an existing MainActivity in the
                    // task, and SINGLE_TOP reuses that instance instead of creating a new one.
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(loginIntent);
                }else{
                    Toast.makeText(getApplicationContext(),mf.getMsg(),Toast.LENGTH_SHORT).show();

                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onLoadFailure(int what, Object o) {
        // On failure nothing is cleared or closed, so the user can submit again.
        showToast("数据提交失败，请重试！");
    }

}
