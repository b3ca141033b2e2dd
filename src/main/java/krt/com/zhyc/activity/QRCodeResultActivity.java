/*
 * Shows a scanned code as text under a "扫描结果" header, with the left header button leading back.
 * The text comes from the "code" intent extra, and views are bound by ButterKnife in onCreate.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.util.TitleManager;

/**
 * 扫描结果显示页面
 */

public class QRCodeResultActivity extends BaseActivity {

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;


    @Override
    public int bindLayout() {
        return R.layout.activity_qrcode_result;
    }

    @Override
    public void initView(View view) {
        // Sets the left header as a click target; its clicks are handled in viewClick.
        leftLayout.setOnClickListener(this);
        //获取传递过来的值
        String code=getIntent().getStringExtra("code");
        // If the "code" extra is missing, code is null and the TextView shows nothing.
        tvCode.setText(code);
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.setCenterText("扫描结果", ContextCompat.getColor(QRCodeResultActivity.this, R.color.white), 18);
        titleManager.hideDivider();
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    /**
     * Only left_layout is handled, and it leaves the screen through goBack.
     */
    @Override
    public void viewClick(View v) {
        switch (v.getId()){
            case R.id.left_layout:
                goBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs after super.onCreate.
        ButterKnife.bind(this);

    }
}
