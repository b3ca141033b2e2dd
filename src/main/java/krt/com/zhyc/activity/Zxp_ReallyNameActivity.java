/*
 * Runs an identity verification form. On start it asks the server for any stored submission and
 * fills the fields, both card photos and a review note from the reply. Tapping either card image
 * opens a camera-or-album popup, and qufen remembers which side was tapped; the picked image is
 * compressed with Luban and uploaded, and its returned address is kept in url or url1. Three date
 * fields share one picker dialog, and dateField chooses which field gets the result. The confirm
 * button checks the inputs in order and, when all pass, submits through HttpManager; both server
 * replies come back to onLoadComplete keyed by request code.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.BaseBean;
import krt.com.zhyc.bean.ReallyNameBean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.GlideImageLoad;
import krt.com.zhyc.util.GlideUtil;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.PersonNum;
import krt.com.zhyc.util.TitleManager;
import krt.com.zhyc.util.UploadUtil;

import top.zibin.luban.Luban;

/**
 * Implements HttpCallBack so that HttpManager replies land in onLoadComplete, and
 * OnDateSetListener so the dialog built in showDateDailog reports the chosen time to onDateSet.
 */
public class Zxp_ReallyNameActivity extends BaseActivity implements HttpCallBack, OnDateSetListener {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.zxp_reall_name)
    EditText zxpReallName;
    @BindView(R.id.zxp_reall_num)
    EditText zxpReallNum;
    @BindView(R.id.zxp_reall_date_befor)
    TextView zxpReallDateBefor;
    @BindView(R.id.zxp_reall_date_after)
    TextView zxpReallDateAfter;
    @BindView(R.id.zxp_reall_sex)
    TextView zxpReallSex;
    @BindView(R.id.zxp_reall_mz)
    EditText zxpReallMz;
    @BindView(R.id.zxp_reall_born_date)
    TextView zxpReallBornDate;
    @BindView(R.id.zxp_reall_adress)
    EditText zxpReallAdress;
    @BindView(R.id.zxp_reall_qfjg)
    EditText zxpReallQfjg;
    @BindView(R.id.reall_name_confirm)
    Button reallNameConfirm;
    @BindView(R.id.card1)
    ImageView card1;
    @BindView(R.id.card2)
    ImageView card2;
    /**
     * Built in initView with this activity as both context and callback. doBusiness and the
     * confirm button call through it, so it must exist before either runs.
     */
    private HttpManager mHttpManager;
    private static final int PHOTO_REQUEST_CAREMA = 1;
    /**
     * Request code for both the camera and the album choices; onActivityResult handles only this
     * code.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;
    private static final int PHOTO_REQUEST_CUT = 3;
    /**
     * Local paths of the compressed front (path) and back (path1) images that were handed to
     * upload.
     */
    private String path;
    private String path1;
    /**
     * 区分正面还是反面 1为正面 2为反面
     */
    private int qufen;
    /**
     * Replaced by a newly built dialog on every showDateDailog call.
     */
    TimePickerDialog mDialogYearMonth;
    /**
     * Choices for the sex dialog; whichever entry is picked is copied into zxpReallSex as text.
     */
    String[] single_list = {"男", "女"};
    @BindView(R.id.reall_state_review)
    TextView reallStateReview;
    /**
     * Server addresses of the uploaded front and back card photos. An empty value means that side
     * has no photo yet, and the confirm checks stop there. Upload replies and the stored-state
     * reply both fill them.
     */
    private String url = "";
    private String url1 = "";
    private int maxImgCount = 2;

    @Override
    public int bindLayout() {
        return R.layout.activity_really_name;
    }

    @Override
    public void initView(View view) {
        zxpReallSex.setOnClickListener(this);
        zxpReallDateBefor.setOnClickListener(this);
        zxpReallDateAfter.setOnClickListener(this);
        zxpReallBornDate.setOnClickListener(this);
        reallNameConfirm.setOnClickListener(this);
        // Sets up the global ImagePicker here, so the single-image, no-crop settings are in place
        // before any card is tapped.
        initImagePicker();
        leftLayout.setOnClickListener(this);
        mHttpManager = new HttpManager(this, this);
        // qufen is set after the popup opens, which is early enough, since it is only read when
        // the picker returns in onActivityResult.
        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadHeadImage();
                qufen = 1;
            }
        });
        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadHeadImage();
                qufen = 2;
            }
        });
    }

    /**
     * Opens the year-month-day picker on the date already in the tapped field. Text that does not
     * parse as yyyy-MM-dd, including an empty field, leaves date at the current time. The earliest
     * pickable time is 1 - thirtyYears ms, about 30 years before the epoch, and the latest is now
     * plus about 30 years.
     */
    private void showDateDailog(String datestr) {
        // In int, 30*365*24*60*60 = 946,080,000, which fits. The final *1000L makes it a long of
        // 946,080,000,000 ms, about 30 years of 365 days.
        long thirtyYears = 30 * 365 * 24 * 60 * 60 * 1000L;
        Date date = new Date();
        try {
            date = sf.parse(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mDialogYearMonth = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .setWheelItemTextSize(15)
                .setTitleStringId("")
                .setMinMillseconds(1 - thirtyYears)
                .setMaxMillseconds(System.currentTimeMillis() + thirtyYears)
                .setThemeColor(getResources().getColor(R.color.blue_title))
                .setCurrentMillseconds(date.getTime())
                .build();

        mDialogYearMonth.show(getSupportFragmentManager(), "year_month_day");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is against the picker's own result code, not RESULT_OK.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == PHOTO_REQUEST_GALLERY) {
                ArrayList<ImageItem> newimages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                //选择
                if (null != newimages && qufen == 1) {
                    try {
                        // Only a compressed copy is uploaded; if compression throws, nothing is.
                        path = Luban.with(getContext()).load(new File(newimages.get(0).path)).get().getPath();
                        upload(path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (null != newimages && qufen == 2) {
                    try {
                        path1 = Luban.with(getContext()).load(new File(newimages.get(0).path)).get().getPath();
                        upload(path1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("实名认证", ContextCompat.getColor(this, R.color.white), 18);
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
        // Asks for the stored verification state with the saved token; the ReallyNameState branch
        // of onLoadComplete fills the form from the reply.
        mHttpManager.ReallyName_State(spc.getToken());
    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.zxp_reall_date_befor:
                showDateDailog(zxpReallDateBefor.getText().toString());
                // dateField is set after the dialog is shown. It is only read in onDateSet, after
                // the user confirms, and it chooses the field that gets the date.
                dateField = 1;
                break;
            case R.id.zxp_reall_date_after:
                showDateDailog(zxpReallDateAfter.getText().toString());
                dateField = 2;
                break;
            case R.id.zxp_reall_sex:
                // check is the preselected index in single_list. It is 1 only when the field is
                // non-empty and differs from the first entry, and 0 otherwise, so an empty field
                // starts on the first entry.
                int check = 0;

                if (!zxpReallSex.getText().toString().equals("") && !zxpReallSex.getText().toString().equals("男")) {
                    check = 1;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("选择性别");
                builder.setIcon(R.mipmap.person_sex);
                builder.setSingleChoiceItems(single_list, check,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (single_list[which].equals("男")) {
                                    zxpReallSex.setText("男");
                                } else {
                                    zxpReallSex.setText("女");
                                }
                                dialog.dismiss();
                            }

                        }

                );
                AlertDialog dialog = builder.create();


                dialog.show();
                break;
            case R.id.zxp_reall_born_date:
                showDateDailog(zxpReallBornDate.getText().toString());
                dateField = 3;
                break;
            case R.id.reall_name_confirm:
                // Checks run in order, and only the first failure shows a toast. Each ID-number
                // check calls PersonNum.validate_effective again and compares its message to one
                // exact string, so a message that matches none of them lets the number through.
                // Only the name, ID number, address, both photo addresses, token and the sex text
                // are sent. The sex text is sent as shown, even when empty, and the three date
                // fields stay local.
                String name = zxpReallName.getText().toString();
                String idCard = zxpReallNum.getText().toString();
                String adress = zxpReallAdress.getText().toString();
                String sex_string = zxpReallSex.getText().toString();
                if (name.equals("")) {
                    Toast.makeText(getApplicationContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
                } else if (idCard.equals("")) {
                    Toast.makeText(getApplicationContext(), "身份证号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!idCard.equals("") && PersonNum.validate_effective(zxpReallNum.getText().toString()).equals("身份证长度必须为15或者18位！")) {
                    Toast.makeText(getApplicationContext(), "身份证长度必须为15或者18位！", Toast.LENGTH_SHORT).show();
                } else if (!idCard.equals("") && PersonNum.validate_effective(zxpReallNum.getText().toString()).equals("身份证日期验证无效！")) {
                    Toast.makeText(getApplicationContext(), "身份证日期验证无效！", Toast.LENGTH_SHORT).show();
                } else if (!zxpReallNum.getText().toString().equals("") && PersonNum.validate_effective(zxpReallNum.getText().toString()).equals("身份证地区编码错误!")) {
                    Toast.makeText(getApplicationContext(), "身份证地区编码错误!", Toast.LENGTH_SHORT).show();
                } else if (!zxpReallNum.getText().toString().equals("") && PersonNum.validate_effective(zxpReallNum.getText().toString()).equals("身份证最后一位校验码有误！")) {
                    Toast.makeText(getApplicationContext(), "身份证最后一位校验码有误！", Toast.LENGTH_SHORT).show();
                } else if (adress.equals("")) {
                    Toast.makeText(getApplicationContext(), "请输入详细地址", Toast.LENGTH_SHORT).show();
                } else if (url.equals("")) {
                    Toast.makeText(getApplicationContext(), "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
                } else if (url1.equals("")) {
                    Toast.makeText(getApplicationContext(), "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
                } else {
                    // The reply is handled in the ReallyName branch of onLoadComplete, which
                    // closes the screen on code 0.
                    mHttpManager.ReallyName(name, idCard, adress, url, url1, spc.getToken(), sex_string);
                }

                break;
            case R.id.left_layout:
                goBack();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated Zxp_ReallyNameActivity_ViewBinding;
        // until this runs, those fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Shows a bottom popup with camera, album and cancel choices and dims the window to half
     * opacity. The dismiss listener restores full opacity however the popup closes, by any button
     * or an outside tap. Camera and album both start ImageGridActivity with PHOTO_REQUEST_GALLERY,
     * so one result path serves both.
     */
    private void uploadHeadImage() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView btnCarema = (TextView) contentView.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) contentView.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        //弹窗的父布局
        View mask = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        //设置位置
        popupWindow.showAtLocation(mask, Gravity.BOTTOM, 0, 0);
        // params is the window's own attribute object, kept final so the dismiss listener can set
        // alpha back on the same instance.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        //相机
        btnCarema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit of one is set again before each launch because the ImagePicker
                // instance is global and its settings persist between uses.
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(Zxp_ReallyNameActivity.this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                popupWindow.dismiss();
            }
        });
        //相册
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent1 = new Intent(Zxp_ReallyNameActivity.this, ImageGridActivity.class);
                startActivityForResult(intent1, PHOTO_REQUEST_GALLERY);
                popupWindow.dismiss();
            }
        });
        //取消
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets up the global picker for single selection without cropping; the 500-pixel focus and
     * output sizes belong to the crop settings.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoad());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(500);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(500);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(500);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(500);//保存文件的高度。单位像素
    }

    private void upload(String path) {
        // The side is taken when the upload starts, so a tap on the other card meanwhile does not
        // move the reply. The "data" value of the reply becomes the address for that side and is
        // shown in its card.
        final int side = qufen;
        new UploadUtil(this).upload(UploadUtil.IMAGE, path, new UploadUtil.CallBack() {
            @Override
            public void onSuccess(final String content) {
                Log.w("str", content);
                // Any "code" other than the string "0" shows the reply's "data" text as a message
                // and leaves url or url1 as it was.
                if (!"0".equals(ParseJsonUtil.getStringByKey(content, "code"))) {
                    showToast(ParseJsonUtil.getStringByKey(content, "data"));
                } else {
                    if (side == 1) {
                        url = ParseJsonUtil.getStringByKey(content, "data");
                        Log.w("url---------------", url);
                        GlideUtil.loadWithPlaceHolder(getContext(), url, R.mipmap.test, card1);
                    } else if (side == 2) {
                        url1 = ParseJsonUtil.getStringByKey(content, "data");
                        Log.w("url1---------------", url1);
                        GlideUtil.loadWithPlaceHolder(getContext(), url1, R.mipmap.test2, card2);
                    }

                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onLoadComplete(int what, Object o) {
        BaseBean bean;
        switch (what) {
            case HttpOrder.RequestWhat.ReallyName:
                bean = ParseJsonUtil.getBean(o.toString(), BaseBean.class);
                if (bean.getCode() == 0) {
                    Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        case HttpOrder.RequestWhat.ReallyNameState:
            ReallyNameBean bean1 = ParseJsonUtil.getBean(o.toString(), ReallyNameBean.class);
            if (bean1.getCode() == 0) {
                zxpReallName.setText(bean1.getData().getName());
                zxpReallNum.setText(bean1.getData().getIdCard());
                if (bean1.getData().isSex()) {
                    zxpReallSex.setText("男");
                } else {
                    zxpReallSex.setText("女");
                }
                zxpReallAdress.setText(bean1.getData().getAddress());
                // Filling url and url1 from the stored record lets a resubmission pass the photo
                // checks without new uploads.
                url = bean1.getData().getPhotoFront();
                url1 = bean1.getData().getPhotoBack();
                GlideUtil.loadWithPlaceHolder(getContext(), url, R.mipmap.test, card1);
                GlideUtil.loadWithPlaceHolder(getContext(), url1, R.mipmap.test2, card2);
                // The review label is shown only when status is the string "2". It shows the
                // review text, or a fixed fallback when that text is empty. Other statuses leave
                // its visibility unchanged.
                if (bean1.getData().getStatus().equals("2")) {
                    reallStateReview.setVisibility(View.VISIBLE);
                    if (bean1.getData().getReview().length() != 0) {
                        reallStateReview.setText("认证失败原因:" + bean1.getData().getReview());
                    } else {
                        reallStateReview.setText("认证失败原因:暂无原因");
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), bean1.getMsg(), Toast.LENGTH_SHORT).show();
            }
            break;
    }
    }

    @Override
    public void onLoadFailure(int what,Object o ) {
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        // dateField is 1 for the start date, 2 for the end date and 3 for the birth date. At its
        // initial 0, no field changes.
        if (dateField == 1) {
            zxpReallDateBefor.setText(text);
        } else if (dateField == 2) {
            zxpReallDateAfter.setText(text);
        } else if (dateField == 3) {
            zxpReallBornDate.setText(text);
        }
    }

    /**
     * Shared by showDateDailog for parsing and getDateToString for formatting; both use the
     * device's default time zone.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
    int dateField = 0;

}
