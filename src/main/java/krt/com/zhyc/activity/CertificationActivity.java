/*
 * Shows stored identity card details and submits them for real-name verification. doBusiness
 * copies the name, ID number, sex, address and the two image paths from spc.getIDCardInfo() into
 * fields and onto the views, loading the front and back images with GlideUtil. The submit button
 * sends those same fields, plus spc.getToken(), through HttpManager.ReallyName. onLoadComplete
 * then shows a success toast and closes the screen on code 0, or shows the server's message for
 * any other code.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.base.MyGridView;
import krt.com.zhyc.bean.BaseBean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.GlideUtil;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;

public class CertificationActivity extends BaseActivity implements HttpCallBack {

    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.reall_name)
    TextView    reallName;
    @BindView(R.id.reall_num_state)
    TextView    reallIDCard;
    @BindView(R.id.reall_sex_state)
     TextView    reallSex;
    @BindView(R.id.reall_adress_state)
    TextView    reallAdress;
    @BindView(R.id.mGridView)
    MyGridView  mGridView;
    @BindView(R.id.submit_bt)
    Button      submitBt;

    private HttpManager mHttpManager;
    /**
     * These are filled only by doBusiness from the stored card info. When no info is stored they
     * stay null and are submitted as null.
     */
    private String      name,idCard,address,fUle,bUle;

    @Override
    public int bindLayout() {
        return R.layout.activity_certification;
    }

    @Override
    public void initView(View v) {
        submitBt.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        mHttpManager = new HttpManager(this, this);


    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.setCenterText("实名认证",
                ContextCompat.getColor(this, R.color.white), 18);
        titleManager.hideDivider();
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {
        // Everything below runs only when card info exists; otherwise the views keep their layout
        // contents. getIDCardInfo is called again for each value.
        if (spc.getIDCardInfo() != null) {
                name = spc.getIDCardInfo().getName();
                idCard = spc.getIDCardInfo().getIdCard();
            sex = spc.getIDCardInfo().getSex();
            address = spc.getIDCardInfo().getAddress();
            fUle = spc.getIDCardInfo().getfImg();
            bUle = spc.getIDCardInfo().getbImg();
                reallName.setText(name);
                reallIDCard.setText(idCard);
                reallSex.setText(sex);
                reallAdress.setText(address);
                // The front and back images are loaded from the stored paths into imgFront and
                // imgBfront.
                GlideUtil.load(this, spc.getIDCardInfo().getfImg(), imgFront);
                GlideUtil.load(this, spc.getIDCardInfo().getbImg(), imgBfront);
            }
        }


    @Override
    public void baseH(Message msg) {

    }


    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.submit_bt:
                // This submits the values copied in doBusiness, not text read back from the views.
                mHttpManager.ReallyName(name, idCard, address, fUle, bUle,spc.getToken(),sex);
                break;
            case R.id.left_layout:
                goBack();
                break;
        }
    }

    @Override
    public void onLoadComplete(int what, Object object) {
        switch (what) {
            case HttpOrder.RequestWhat.ReallyName:
                BaseBean baseBean = ParseJsonUtil.getBean(object.toString(), BaseBean.class);
                // Here getCode is compared as a number, with 0 meaning success. finish closes the
                // screen only after a successful submit.
                if (baseBean.getCode() == 0) {
                    Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onLoadFailure(int what, Object object) {

    }

    @BindView(R.id.img_front)
    ImageView imgFront;
    @BindView(R.id.img_bfront)
    ImageView imgBfront;
    /**
     * Set in doBusiness along with the other card values and passed as the last argument of
     * ReallyName.
     */
    private String sex;

}
