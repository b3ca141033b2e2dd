/*
 * Captures photos of both sides of an ID card, uploads each one and reads the front side's
 * personal fields by OCR, then hands the collected IDCardInfo to the certification screen. Tapping
 * a card image checks permissions and launches the SDK's CameraActivity with the side as the
 * content type, and onActivityResult then runs upload and recognition for that side. Both
 * callbacks write into the shared bean. A successful upload also stores the server URL in fUlr or
 * bUlr, and the submit button requires both to be non-empty. The on-device quality model is
 * initialised in initView and released in onDestroy.
 */
package krt.com.zhyc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;

import java.io.File;
import java.io.IOException;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.IDCardInfo;
import krt.com.zhyc.util.CheckPermissionUtils;
import krt.com.zhyc.util.FileUtil;
import krt.com.zhyc.util.GlideUtil;
import krt.com.zhyc.util.MToast;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;
import krt.com.zhyc.util.UploadUtil;

import top.zibin.luban.Luban;

/**
 * 身份证识别界面
 * 1、拍摄身份证照片
 * 2、button进入下一页面 2个按钮 正面 反面
 */

public class IDCardCheckActivity extends BaseActivity{
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;

    @BindView(R.id.front)
    ImageView frontImag;

    @BindView(R.id.back_front)
    ImageView bFrontImg;

    @BindView(R.id.tj_tv)
    TextView tjTv;

    /**
     * Collects image paths or URLs and OCR fields across both scans; it is the object the submit
     * button saves.
     */
    IDCardInfo bean=new IDCardInfo();

    @Override
    public int bindLayout() {
        return R.layout.activity_idcard_check;
    }

    @Override
    public void initView(View view) {
        leftLayout.setOnClickListener(this);
        frontImag.setOnClickListener(this);
        bFrontImg.setOnClickListener(this);
        tjTv.setOnClickListener(this);
        initLicense();
    }

    @Override
    public void initTitle() {
        TitleManager titleManager=new TitleManager(this);
        titleManager.setCenterText("身份验证", ContextCompat.getColor(this, R.color.white), 18);
        titleManager.hideDivider();
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {
    }

    @Override
    public void baseH(Message msg) {
    }

    /**
     * Type 1 requests the front side and any other value the back. An empty array from
     * checkPermission means nothing is missing; otherwise the missing permissions are requested
     * with code 100 and no camera opens on this tap.
     */
    private void goIDCardScan(int type) {
        String[] permissions = CheckPermissionUtils.checkPermission(this);
        if (permissions.length == 0) {
            Intent intent = new Intent(this, CameraActivity.class);
            // Both sides are written to this single save file, and onActivityResult reads back
            // from the same path.
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra("nativeEnable",
                    true);
            // 设置了之后CameraActivity中不再自动初始化和释放模型
            // 需手动使用CameraNativeHelper初始化和释放模型
            intent.putExtra("nativeEnableManual",
                    true);
            if(type==1) {
                intent.putExtra("contentType", "IDCardFront");
            }else {
                intent.putExtra("contentType", "IDCardBack");
            }
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }
    @Override
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.front:
                goIDCardScan(1);
                break;

            case R.id.back_front:
                goIDCardScan(2);
                break;
            case R.id.tj_tv:
                // Submit passes only after both uploads have succeeded, since fUlr and bUlr start
                // empty and are set only on a "0" response code. Example: if the front upload
                // succeeds and the back fails, bUlr is still "" and the back-side toast shows. OCR
                // success is not checked here.
                if("".equals(fUlr)){
                    MToast.showToast(this,"身份证正面扫描失败");
                }else  if("".equals(bUlr)){
                    MToast.showToast(this,"身份证背面扫描失败");
                }else {
                    spc.setIDCardInfo(bean);
                    startActivity(new Intent(this,CertificationActivity.class));
                    finish();
                }
                break;
            case R.id.left_layout:
                goBack();
                break;
        }
    }

    private static final int REQUEST_CODE_CAMERA = 102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled camera, is ignored.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                spc.getLoacalBitmap(filePath);
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        // The local path is stored first and replaced by the server URL if the
                        // upload succeeds.
                        bean.setfImg(filePath);
                        upload(filePath,1);
                        recIDCard("front", filePath);

                    } else if ("IDCardBack".equals(contentType)) {
                        // The back side is recognised as well, but onResult copies fields only for
                        // "front", so back results are dropped apart from error toasts.
                        recIDCard("back", filePath);
                        bean.setbImg(filePath);
                        upload(filePath,2);
                    }
                }
            }
        }
    }
    /**
     * Runs asynchronously through the OCR SDK; on a non-null result it copies name, sex, nation,
     * ID number and address into the bean, and only for the front side.
     */
    private void recIDCard(final String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。
        param.setImageQuality(40);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if("front".equals(idCardSide)){
                        bean.setName(result.getName().toString());
                        bean.setSex(result.getGender().toString());
                        bean.setNation(result.getEthnic().toString());
                        bean.setIdCard(result.getIdNumber().toString());
                        bean.setAddress(result.getAddress().toString());
                    }

                }
            }
            @Override
            public void onError(OCRError error) {
                // An error only shows a toast; the bean's fields keep their earlier values.
                MToast.showToast(IDCardCheckActivity.this,error.getMessage());
            }
        });
    }
    /**
     * An empty string means that side has no successful upload yet.
     */
    private String fUlr="";
    private String bUlr="";
    //上传图片
    private void upload(String filePath,final int type){

        String uploadBuffer = filePath;
        //压缩
        try {
            File file = new File(filePath);
            uploadBuffer = Luban.with(getContext()).load(file).get().getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        UploadUtil util=new UploadUtil(this);
        util.upload(UploadUtil.IMAGE, uploadBuffer, new UploadUtil.CallBack() {
            @Override
            public void onSuccess(String content) {
                // Only code "0" counts as success, and then "data" holds the image URL, which is
                // stored, copied into the bean and loaded into the matching ImageView. Any other
                // code shows the "data" text as a toast.
                String code= ParseJsonUtil.getStringByKey(content,"code");
                if("0".equals(code)){
                    if(type==1){
                        fUlr=ParseJsonUtil.getStringByKey(content,"data");
                        bean.setfImg(fUlr);
                        GlideUtil.load(IDCardCheckActivity.this,fUlr,frontImag);
                    }else if(type==2){
                        bUlr=ParseJsonUtil.getStringByKey(content,"data");
                        bean.setbImg(bUlr);
                        GlideUtil.load(IDCardCheckActivity.this,bUlr,bFrontImg);
                    }
                }else {
                    showToast(ParseJsonUtil.getStringByKey(content,"data"));
                }


            }

            @Override
            public void onError(String error) {
                // A failure is only logged; fUlr or bUlr stays empty, so submit keeps rejecting
                // that side.
                Log.w("mdj092Upload",error);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with initLicense, because the camera intent leaves model release to this screen.
        CameraNativeHelper.release();
        super.onDestroy();
    }
    private void initLicense() {
        // Initialises the local quality-control model with the OCR license. Failures are only
        // logged: codes 10 to 12 map to messages, and any other code is logged as its number.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        Log.w("mdj092",("本地质量控制初始化错误，错误原因： " + msg));
                    }
                });
    }

    /**
     * Requests any missing permissions with code 100 up front and does nothing when
     * checkPermission returns an empty array.
     */
    private void initPermission() {
        String[] permissions = CheckPermissionUtils.checkPermission(this);
        if (permissions.length != 0) {
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }

}
