/*
 * Shows the signed-in user's profile, lets the user edit it and change the head image, and sends
 * the changes to the server. initView fills the fields from spc.getUserInfo(). Tapping the head
 * icon opens a bottom popup that launches the image picker. onActivityResult compresses the chosen
 * image and upload() sends it, keeping the returned address in url. Pressing session checks the
 * phone field and sends every field, url and the token through update_person. onLoadComplete then
 * stores the returned user data in spc and closes the screen, so url is the state that links an
 * image upload to a later save.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.UserInfoBean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.GlideImageLoad;
import krt.com.zhyc.util.GlideUtil;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;
import krt.com.zhyc.util.UploadUtil;

import top.zibin.luban.Luban;

/**
 * Implements HttpCallBack so that mHttpManager reports the profile update back to onLoadComplete
 * or onLoadFailure.
 */
public class Zxp_PersonalActivity extends BaseActivity implements HttpCallBack {
    /**
     * 请求相机
     */
    private static final int PHOTO_REQUEST_CAREMA = 1;
    /* 请求相册 */
    private static final int PHOTO_REQUEST_GALLERY = 2;
    /* 请求裁剪 */
    private static final int PHOTO_REQUEST_CUT = 3;
    /* 头像名称 */
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * These fields are filled by Zxp_PersonalActivity_ViewBinding; each id must exist in the
     * layout with a matching view type, or binding fails.
     */
    @BindView(R.id.zxp_phone)
    TextView zxpPhone;
    @BindView(R.id.zxp_name)
    EditText zxpName;
    @BindView(R.id.reall_name)
    EditText reallName;
    @BindView(R.id.person_number)
    EditText personNumber;
    @BindView(R.id.person_age)
    EditText personAge;
    @BindView(R.id.person_sex)
    TextView personSex;
    @BindView(R.id.person_phone)
    EditText personPhone;
    @BindView(R.id.zxp_email)
    EditText zxpEmail;
    @BindView(R.id.lx_adress)
    EditText lxAdress;
    @BindView(R.id.session)
    Button session;
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.zxp_person_zhanghao)
    LinearLayout zxpPersonZhanghao;
    @BindView(R.id.headIcon)
    ImageView headIcon;
    private HttpManager mHttpManager;
    private File tempFile;
    /**
     * The order matters: index 0 is 男 and index 1 is 女, which is how viewClick maps the current
     * text to the preselected item.
     */
    String[] single_list = {"男", "女"};
    private int maxImgCount = 3;    //允许选择图片最大数
    /**
     * Path of the compressed image, set in onActivityResult just before upload() reads it.
     */
    private String path;    //添加的图片路径

    @Override
    public int bindLayout() {
        return R.layout.activity_personal_details;
    }

    @Override
    public void initView(View view) {
        // Configures the shared ImagePicker singleton before any picker screen can be opened from
        // the head icon popup.
        initImagePicker();
        // The activity is passed as the callback, so server replies arrive in onLoadComplete and
        // onLoadFailure.
        mHttpManager = new HttpManager(this, this);
        // viewClick has a case for each of the four ids registered here.
        session.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        personSex.setOnClickListener(this);
        zxpPersonZhanghao.setOnClickListener(this);
        zxpPhone.setText(spc.getUserInfo().getUsername());
        zxpName.setText(spc.getUserInfo().getName());
        reallName.setText(spc.getUserInfo().getRealName());
        personNumber.setText(spc.getUserInfo().getCardId());
        personAge.setText(spc.getUserInfo().getAge());
        // An empty stored sex shows 男, so the sex dialog always starts with a valid choice.
        if (spc.getUserInfo().getSex().equals("")) {
            personSex.setText("男");
        } else {
            personSex.setText(spc.getUserInfo().getSex());
        }
        zxpEmail.setText(spc.getUserInfo().getEmail());
        lxAdress.setText(spc.getUserInfo().getAddress());
        // With no stored phone, the login username is shown instead, so the 11-digit check on save
        // can pass without retyping it.
        if (spc.getUserInfo().getPhone().equals("")) {
            personPhone.setText(spc.getUserInfo().getUsername());
        } else {
            personPhone.setText(spc.getUserInfo().getPhone());
        }
        // Loads the stored image address as a circle, with p01_24 as the placeholder.
        GlideUtil.loadwithCircle(getContext(), spc.getUserInfo().getImage(), R.mipmap.p01_24, headIcon);
        headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadHeadImage();
            }
        });
        changeTheme();
        // A file named _head_icon.jpg in the app's files directory, if present, is shown directly
        // from disk.
        File file = new File(getFilesDir(), "_head_icon.jpg");
        if (file.exists()) {
            headIcon.setImageURI(Uri.fromFile(file));
        }
    }

    private void changeTheme() {
        Calendar calendar = Calendar.getInstance();
        System.out.println(calendar.get(Calendar.HOUR_OF_DAY));
        // Hours 6 through 17 take the first branch; for example, 17:59 has HOUR_OF_DAY 17 and goes
        // there, while 18:00 goes to the else branch.
        if (calendar.get(Calendar.HOUR_OF_DAY) < 18 && calendar.get(Calendar.HOUR_OF_DAY) >= 6) {
            headIcon.setImageResource(R.mipmap.p01_24);
        } else {
            headIcon.setImageResource(R.mipmap.p01_24);
        }
    }

    /**
     * Server address of the uploaded head image, sent as image on save; it stays null until an
     * upload succeeds on this screen.
     */
    private String url;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code is handled, so a cancelled picker changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // 添加图片返回
            if (data != null && requestCode == PHOTO_REQUEST_GALLERY) {
                ArrayList<ImageItem> extra_result_items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (extra_result_items != null) {
                    try {
                        // Only the first item is used, since the picker is limited to one image.
                        // Luban compresses it first; if that throws, nothing is uploaded.
                        path = Luban.with(getContext()).load(new File(extra_result_items.get(0).path)).get().getPath();
                        // upload() reads path, so it must run after the assignment above.
                        upload();
                        Log.w("path", path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void initTitle() {
        TitleManager mTitleManger = new TitleManager(this);
        mTitleManger.hideDivider();
        mTitleManger.setCenterText("个人信息", ContextCompat.getColor(this, R.color.white), 18);
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.left_layout:
                goBack();
                break;
            case R.id.person_sex:
                // Index of the item preselected in the dialog: 0 when the text is 男, otherwise 1.
                int check;
                if (personSex.getText().toString().equals("男")) {
                    check = 0;
                } else {
                    check = 1;
                }
                AlertDialog.Builder oBulider = new AlertDialog.Builder(this);
                oBulider.setTitle("选择性别");
                oBulider.setIcon(R.mipmap.person_sex);
                oBulider.setSingleChoiceItems(single_list, check, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index into single_list, so the label shown always
                        // matches the list entry.
                        if (single_list[which].equals("男")) {
                            personSex.setText("男");
                        } else {
                            personSex.setText("女");
                        }
                        dialog.dismiss();
                    }
                });
                oBulider.create().show();
                break;
            case R.id.session:
                // Holds whichever image address the last successful upload returned, or null if
                // none was uploaded since the screen opened.
                String image = url;
                String name = zxpName.getText().toString();
                String real_Name = reallName.getText().toString();
                String card_Id = personNumber.getText().toString();
                String age = personAge.getText().toString();
                String sex = personSex.getText().toString();
                String token = spc.getToken();
                String phone = personPhone.getText().toString();
                String email = zxpEmail.getText().toString();
                String adress = lxAdress.getText().toString();
                // Only the phone is validated. It must be non-empty and exactly 11 characters
                // long; for example, a 10-character entry gets the second toast and no request is
                // sent.
                if (phone.equals("")) {
                    Toast.makeText(getApplicationContext(), "电话号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (phone.length() != 11) {
                    Toast.makeText(getApplicationContext(), "电话号码必须为11位", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // The reply arrives in onLoadComplete under
                    // HttpOrder.RequestWhat.Update_person.
                    mHttpManager.update_person(image, name, real_Name, card_Id, age, sex,
                            token, phone, email, adress);
                }
                break;
            // As the last case, it needs no break.
            case R.id.zxp_person_zhanghao:
                Intent per = new Intent(this, Zxp_UpdatePhoneActivity.class);
                startActivity(per);
        }
    }

    /**
     * Sets the picker to single, cropped selection so the result list holds one 500×500 image cut
     * with a circle frame.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoad());
        imagePicker.setShowCamera(true);            //显示相机
        imagePicker.setCrop(true);                  //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);         //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);   //裁剪框的形状
        imagePicker.setFocusWidth(500);             //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(500);            //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(500);                //保存文件的宽度。单位像素
        imagePicker.setOutPutY(500);                //保存文件的高度。单位像素
    }

    //头像上传
    private void uploadHeadImage() {
        // Builds the camera/album/cancel chooser that slides in at the bottom of the screen.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);

        TextView btnCarema = (TextView) view.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);


        // Full width and content height; with a transparent background and outside touch enabled,
        // a tap outside dismisses it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half alpha while the popup is shown; the dismiss listener
        // restores 1f on every way out.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        btnCarema.setOnClickListener(new View.OnClickListener() {
            // 设置点击拍照的动作
            @Override
            public void onClick(View arg0) {
                // Sets the select limit to 1 again on the shared singleton before each launch.
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(Zxp_PersonalActivity.this, ImageGridActivity.class);
                //set true is open camera, default is false.
                intent.putExtra("TAKE", true);
                // The same request code as the album path, so onActivityResult treats a camera
                // shot and a picked image alike.
                startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                popupWindow.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            // 设置点击相册的动作
            @Override
            public void onClick(View arg0) {
                ImagePicker.getInstance().setSelectLimit(1);
                Intent picker = new Intent(Zxp_PersonalActivity.this, ImageGridActivity.class);
                startActivityForResult(picker, PHOTO_REQUEST_GALLERY);
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            // 设置点击取消的动作
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding class.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadComplete(int RequestCode, Object obj) {
        // Only the profile update request is handled; other request codes are ignored.
        switch (RequestCode) {
            case HttpOrder.RequestWhat.Update_person:
                UserInfoBean bean = ParseJsonUtil.getBean(obj.toString(), UserInfoBean.class);
                // Code 0 means success: the returned user replaces the stored info, username,
                // password and login flag, and the screen closes; any other code shows the server
                // message.
                if (bean.getCode() == 0) {
                    spc.setUserInfo(bean.getData());
                    spc.setUsername(bean.getData().getUsername());
                    spc.setPassword(bean.getData().getPassword());
                    spc.setIsLogin(true);
                    goBack();
                } else {
                    Toast.makeText(getApplicationContext(), bean.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadFailure(int RequestCode, Object obj) {
        // Every failed request shows the same retry message, whatever the request code.
        showToast("数据提交失败，请重试！");
    }

    /**
     * Sends the compressed file at path. A reply with code "0" puts its data value in url and
     * shows that image in headIcon. Any other code shows the data value as a message, and errors
     * are ignored.
     */
    private void upload() {
        UploadUtil upload = new UploadUtil(this);
        upload.upload(UploadUtil.IMAGE, path, new UploadUtil.CallBack() {
            @Override
            public void onSuccess(String str) {
                Log.w("str", str);
                if (!"0".equals(ParseJsonUtil.getStringByKey(str, "code"))) {
                    showToast(ParseJsonUtil.getStringByKey(str, "data"));
                } else {
                    url = ParseJsonUtil.getStringByKey(str, "data");
                    Log.w("url", url);
                    GlideUtil.loadwithCircle(getContext(), url, R.mipmap.p01_24, headIcon);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
