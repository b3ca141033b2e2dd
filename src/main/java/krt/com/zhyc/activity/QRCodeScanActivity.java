/*
 * Runs a camera QR scan inside CaptureFragment and returns the outcome to the caller. initView
 * puts the fragment in fl_my_container with the my_camera layout and attaches analyzeCallback. The
 * callback puts the result into an intent and finishes the activity. The right header button
 * switches the flash on and off, and the left one goes back.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.socks.library.KLog;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.util.TitleManager;

/**
 * 二维码扫描
 */

public class QRCodeScanActivity extends BaseActivity {

    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.right_layout)
    FrameLayout rightLayout;
    @BindView(R.id.linear1)
    LinearLayout linear1;

    /**
     * Created in initView and placed in fl_my_container by a fragment replace.
     */
    private CaptureFragment captureFragment;

    //默认闪光灯关闭，每次打开扫码页面都重新从关闭开始
    private boolean isOpen = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_qrcodescan;
    }

    @Override
    public void initView(View view) {
        linear1.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        //实例化CaptureFragment
        captureFragment = new CaptureFragment();

        // The my_camera layout is given to the fragment as its scanning screen.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        //设置回调
        captureFragment.setAnalyzeCallback(analyzeCallback);
        //替换自定义扫描界面
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.left_layout:
                goBack();
                break;
            // isOpen records the last flash request, so each tap asks CodeUtils for the opposite
            // state, starting with on.
            case R.id.right_layout:
                //控制闪光灯
                if (!isOpen) {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                } else {
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                }
                break;
        }
    }


    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.setCenterText("扫码", ContextCompat.getColor(QRCodeScanActivity.this, R.color.white), 18);
        titleManager.setRightText("闪光灯", ContextCompat.getColor(QRCodeScanActivity.this, R.color.white), 16);
        titleManager.hideDivider();
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        // A decoded code is returned under CodeUtils.RESULT_STRING, with RESULT_TYPE set to
        // RESULT_SUCCESS.
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            KLog.i("二维码成功" + result);
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            resultIntent.putExtras(bundle);
            // Success and failure both return RESULT_OK, so the caller must read RESULT_TYPE to
            // tell them apart.
            QRCodeScanActivity.this.setResult(RESULT_OK, resultIntent);
            QRCodeScanActivity.this.finish();
        }

        // A failed decode returns RESULT_FAILED with an empty result string and closes the
        // scanner.
        @Override
        public void onAnalyzeFailed() {
            KLog.i("二维码失败", "aaaa");
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            QRCodeScanActivity.this.setResult(RESULT_OK, resultIntent);
            QRCodeScanActivity.this.finish();
        }
    };

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView header and layout fields after super.onCreate.
        ButterKnife.bind(this);
    }
}
