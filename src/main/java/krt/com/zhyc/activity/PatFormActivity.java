/*
 * Collects and submits an event report made of the reporter's name and phone, an address, a
 * description, up to three photos and an optional voice recording held by Recorder_fragment.
 * Photos upload as soon as they are picked, and their server URLs are kept in allurls in the same
 * order as selImageList, so the two lists are changed by the same index. On submit the fields are
 * checked, the recording is uploaded first if one was saved, then the photo URLs are joined and
 * sent with the coordinates through HttpManager. The server's answer comes back in onLoadComplete.
 * The coordinates start as "0" and are replaced by the stored position, a new location fix or the
 * location picker's result.
 */
package krt.com.zhyc.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.adapter.ImagePickerAdapter;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.P10017Bean;
import krt.com.zhyc.fragment.Recorder_fragment;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.tools.BaseUtil;
import krt.com.zhyc.util.BDMapUtil;
import krt.com.zhyc.util.CheckPermissionUtils;
import krt.com.zhyc.util.CommomDialog;
import krt.com.zhyc.util.GlideImageLoad;
import krt.com.zhyc.util.ImagePickerUtil;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;
import krt.com.zhyc.util.UploadUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表单界面
 */

public class PatFormActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener,
        BDMapUtil.LocdataBack, HttpCallBack {
    /**
     * onActivityResult handles a picker result only when it arrives under this request code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * A preview result is handled only when it arrives under this request code.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * The position onItemClick treats as the add tile, which opens the menu for choosing a photo
     * source.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int ITEM_IMAGE = 0; //图片项目显示
    public static final int ITEM_DELETE = 1; //删除项目显示
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.mFaButton)
    FloatingActionButton mFaButton;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.img_loc)
    ImageView imgLoc;
    @BindView(R.id.edt_ms)
    EditText edtMs;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.bt_qrtj)
    Button btQrtj;
    /**
     * This sets both the picker limit and the adapter size. The counter text in uploadList and on
     * delete writes "/ 3" itself, so a new limit needs that text changed too.
     */
    private int maxImgCount = 3;               //允许选择图片最大数
    /**
     * Read from spc in initView and sent with both the recording upload and the report.
     */
    private String token;
    private String tdate;
    /**
     * Shows the recording upload as a horizontal bar from 0 to 100; it cannot be cancelled, and it
     * is dismissed once the upload's answer has been read.
     */
    private ProgressDialog pb;
    /**
     * Server URLs of the uploaded photos, in selection order; getpicurl joins them into purl.
     */
    private List<String> allurls = new ArrayList<>();
    private HttpManager mHttpManager;
    private LatLng mlatLng;
    private BDMapUtil bdMapUtil;
    /**
     * These are copied from the form on each submit; rurl and purl are rebuilt by uploadRec and
     * getpicurl.
     */
    private String user_name = "";
    private String user_tel = "";
    private String address = "";
    private String Sinfo = "";
    private String rurl = "";
    private String purl = "";
    /**
     * Kept as strings because they go as extras to LocationActivity and as text in the report; "0"
     * means no position is known yet.
     */
    private String Lat = "0";
    private String Lng = "0";
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    ArrayList<ImageItem> images = null;


    @Override
    public int bindLayout() {
        return R.layout.activity_patform;
    }

    @Override
    public void initView(View view) {

        BaseUtil.setMaterialRipple(imgLoc);
        BaseUtil.setMaterialRipple(btQrtj);
        // The flag is static and uploadRec reads it, so it is cleared here to keep a recording
        // saved on an earlier form from counting for this one.
        Recorder_fragment.saveVoice = false;
        // Request results come back to this activity's onLoadComplete and onLoadFailure.
        this.mHttpManager = new HttpManager(this, this);
        leftLayout.setOnClickListener(this);
        btQrtj.setOnClickListener(this);
        imgLoc.setOnClickListener(this);
        mFaButton.setOnClickListener(this);
        //获取token
        token = spc.getToken();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tdate = sDateFormat.format(new Date());
        // The picker's selection limit and the adapter's size both come from maxImgCount.
        initImagePicker();
        initWidget();
        pb = new ProgressDialog(this);
        pb.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pb.setCancelable(false);
        pb.setCanceledOnTouchOutside(false);
        pb.setTitle("录音上传中");
        //当前登录人信息
        tvName.setText(spc.getUserInfo().getRealName());
        tvTel.setText(spc.getUserInfo().getPhone());
    }

    @Override
    public void initTitle() {
        String title = getIntent().getStringExtra("title");
        TitleManager titleManager = new TitleManager(this);
        titleManager.setCenterText(title, ContextCompat.getColor(this, R.color.white), 18);
        titleManager.hideDivider();

    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {
        bdMapUtil = new BDMapUtil(this, this);
        // With a stored position only the address lookup is needed; without one a location is
        // requested first, and its fix leads to the lookup in onReceiveLocation.
        mlatLng = mApplication.getNowLatLng();
        if (mlatLng != null) {
            Lat = String.valueOf(mlatLng.latitude);
            Lng = String.valueOf(mlatLng.longitude);
            //根据经纬度解析地址
            bdMapUtil.GetPostionName(mlatLng);
        } else {
            //获取坐标
            bdMapUtil.GetLatLng();
        }
        // On first creation the recorder fragment is added under tag "tf". After recreation the
        // fragment manager has already restored it, so it is found by that tag rather than added a
        // second time; uploadRec needs rf for the file path.
        if (savedInstanceState == null) {
            rf = new Recorder_fragment();
            fm.beginTransaction().add(R.id.fragment_rec, rf, "tf").commit();
        } else {
            rf = (Recorder_fragment) fm.findFragmentByTag("tf");
        }
    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.mFaButton:
                new CommomDialog(PatFormActivity.this, R.style.dialog, "欢迎致电 0359-12319 城建服务热线\n共同参与城市管理", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean cancel) {
                        if (cancel) {
                            dialog.dismiss();
                        } else {
                            // Without the CALL_PHONE permission the dialer opens with the number.
                            startActivity(new Intent(CheckPermissionUtils.callAction(PatFormActivity.this), Uri.parse("tel:0359-12319")));
                        }
                    }
                }).setTitle("提示").show();
                break;

            case R.id.img_loc:
                // An empty array means every location permission is granted; otherwise the missing
                // ones are requested and the picker does not open on this tap.
                String[] permissions = CheckPermissionUtils.checkdwPermission(PatFormActivity.this);
                if (permissions.length == 0) {
                    Intent intent = new Intent(PatFormActivity.this, LocationActivity.class);
                    //启动模式是定位（DW）
                    intent.putExtra("MODE", 1);
                    intent.putExtra("lat", Lat);
                    intent.putExtra("lng", Lng);
                    // The result comes back in onActivityResult under this same request code.
                    startActivityForResult(intent, 1212);
                } else {
                    ActivityCompat.requestPermissions(this, permissions, 100);
                }

                break;
            case R.id.bt_qrtj:
                user_name = tvName.getText().toString();
                user_tel = tvTel.getText().toString();
                address = edtAddress.getText().toString();
                Sinfo = edtMs.getText().toString();
                // Cleared so URLs from an earlier attempt are never sent again.
                rurl = "";
                purl = "";
                // Checks run in order: address, name, phone, then photos, and the first empty one
                // shows its toast and stops the submit. With an address but no photo, for example,
                // only 请上传相关图片！ appears and nothing is sent. The description and the recording may
                // be left empty.
                if (address.equals("")) {
                    showToast("地址不能为空");
                    return;
                } else if (user_name.equals("")) {
                    showToast("姓名不能为空");
                    return;
                } else if (user_tel.equals("")) {
                    showToast("电话不能为空");
                    return;
                } else if (allurls.size() == 0) {
                    showToast("请上传相关图片！");
                } else {
                    uploadRec();
                }
                break;
            case R.id.left_layout:
                goBack();
                break;
        }
    }


    //提交数据
    private void bdtj(String Rurl, String Purl) {
        //提交数据
        mHttpManager.DjGetPat(Lng, Lat, address, Sinfo, purl, rurl, user_name, user_tel, token);
    }

    @Override
    public void onLoadComplete(int what, Object t) {
        String result = t.toString();
        switch (what) {
            case HttpOrder.RequestWhat.PAT_REPORT://上报记录
                P10017Bean p10017Bean = ParseJsonUtil.getBean(result, P10017Bean.class);
                // Code "0" means the report was accepted and closes the form, "-2" means the login
                // has expired, and any other code shows the server's message.
                if (p10017Bean.getCode().equals("0")) {
                    showToast("提交成功");
                    finish();
                } else if (p10017Bean.getCode().equals("-2")) {
                    showToast("用户失效，请返回重新登录！");
                } else {
                    showToast(p10017Bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onLoadFailure(int what, Object t) {
        // Every failure shows the same message and leaves the form open, so the user can submit
        // again.
        showToast("数据提交失败，请重试！");
    }

    /**
     * 图片选择器配置
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoad());   //设置图片加载器
        imagePicker.setShowCamera(true);                    //显示拍照按钮
        imagePicker.setCrop(true);                          //裁剪
        imagePicker.setSaveRectangle(true);                 //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);            //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                     //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                    //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                       //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                       //保存文件的高度。单位像素
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        // The adapter is given selImageList itself, and each later change hands the same list back
        // through setImages.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(PatFormActivity.this);

        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A location result replaces the address field only when its address is non-empty. The
        // coordinates are also saved in the application, so the next form starts from them.
        if (requestCode == 1212) {
            if (resultCode == RESULT_OK) {
                if (!isEmpty(data.getStringExtra("address"))) {
                    edtAddress.setText(data.getStringExtra("address"));
                }
                Lat = data.getStringExtra("lat");
                Lng = data.getStringExtra("lng");
                address = data.getStringExtra("address");
                LatLng latLng = new LatLng(Double.valueOf(Lat), Double.valueOf(Lng));
                mApplication.setNowLatLng(latLng);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> newimages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (newimages != null) {
                    selImageList.clear();
                    selImageList.addAll(newimages);
                    adapter.setImages(selImageList);
                    uploadList();
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview returns the images that were kept, and they replace the selection.
                // The URLs of the removed ones leave allurls by the same index.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The loop runs backwards so that a removal does not shift the indices still
                    // to be checked. Say photos [A,B,C] have URLs [a,b,c] and the preview keeps
                    // [A,C]: at i=2 C is kept, at i=1 b is removed, leaving [a,c], and at i=0 A is
                    // kept, so the counter shows "2 / 3".
                    for (int i = selImageList.size() - 1; i >= 0; i--) {
                        if (!images.contains(selImageList.get(i)) && i < allurls.size()) allurls.remove(i);
                    }
                    tvNum.setText(allurls.size() + " / 3");
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }

    }

    /**
     * 图片操作 *
     */

    @Override
    public void onItemClick(View view, int position, int type) {
        switch (type) {
            case ITEM_IMAGE:
                // Only the add tile reacts here; tapping a photo that is already selected does
                // nothing in this handler.
                if (position == IMAGE_ITEM_ADD) {
                    //打开选择,本次允许选择的数量
                    uploadHeadImage();
                }
                break;
            case ITEM_DELETE:
                // The same index is removed from both lists. allurls holds one URL per selected
                // image, in the same order, once an upload has succeeded; after a failed one it can
                // be shorter.
                if (position < allurls.size()) allurls.remove(position);
                selImageList.remove(position);
                adapter.setImages(selImageList);
                tvNum.setText(allurls.size() + " / 3");
                break;
        }
    }

    private String mode;
    private Recorder_fragment rf;
    /**
     * 选择图片来源（拍照或相册）
     */
    private void uploadHeadImage() {
        // Shows a photo-source menu at the bottom of the screen and dims this window to half
        // opacity while it is open. The dismiss listener restores full opacity however the menu
        // closes, including a touch outside it.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        final TextView btnCarema = (TextView) bottomView.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) bottomView.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) bottomView.findViewById(R.id.btn_cancel);

        final PopupWindow menuWindow = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        menuWindow.setOutsideTouchable(true);
        // This freshly inflated layout serves only as the parent view passed to showAtLocation.
        View mainView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        menuWindow.showAtLocation(mainView, Gravity.BOTTOM, 0, 0);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        this.getWindow().setAttributes(params);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                PatFormActivity.this.getWindow().setAttributes(params);
            }
        });
        btnCarema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = "TAKE";
                // The current selection and the limit are passed along, and the chosen photos
                // return through onActivityResult as a picker result.
                new ImagePickerUtil().multiplePick(getContext(), selImageList, maxImgCount,mode);
                menuWindow.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = "IMAGES";
                new ImagePickerUtil().multiplePick(getContext(), selImageList, maxImgCount,mode);
                menuWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
            }
        });
    }
    /**
     * 上传图片列表
     */
    private void uploadList() {
        // Every selected path is uploaded, not only the new ones. On success allurls is replaced
        // as a whole, so two photos give two URLs and a counter of "2 / 3".
        List<String> list = new ArrayList<>();
        for (ImageItem item : selImageList) {
            list.add(item.path);
        }
        new UploadUtil(this).upload(UploadUtil.IMAGE, list, new UploadUtil.ListCallBack() {
            @Override
            public void onSuccess(List<String> urls) {
                String s = urls.get(0);
                allurls.clear();
                allurls.addAll(urls);
                tvNum.setText(urls.size() + " / 3");
            }
        });
    }

    /**
     * 上传录音
     */
    private void uploadRec() {
        // Without a saved recording rurl stays empty and the report is sent at once. Otherwise the
        // file at rf.filePath is uploaded first, and only a reply with code "0" goes on to send
        // the report, with the reply's data as rurl. Any other code or unreadable JSON just closes
        // the progress dialog, and nothing is sent.
        if (!Recorder_fragment.saveVoice) {
            rurl = "";
            getpicurl();
            bdtj(rurl, purl);
        } else {
            File file = new File(rf.filePath);
            // The request is tagged with this activity, so OkGo can cancel it by that tag.
            PostRequest request = OkGo.post("https://upload.example:8089/zhyc/uploadFile").tag(this)
                    .params("dir", "media")
                    .params("token", token)
                    .params("file", file);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject rejson = new JSONObject(s);
                        if (rejson.getString("code").equals("0")) {
                            rurl = rejson.getString("data");
                            pb.dismiss();
                            getpicurl();
                            bdtj(rurl, purl);
                        } else {
                            pb.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pb.dismiss();
                    }

                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.upProgress(currentSize, totalSize, progress, networkSpeed);
                    pb.setMax(100);//设置最大值
                    // Progress arrives as a fraction from 0 to 1 and is scaled to a percentage, so
                    // 0.42 becomes 42.
                    pb.setProgress(((int) (progress * 100)));
                    if (!pb.isShowing()) {
                        pb.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 图片数据
     */
    private void getpicurl() {
        // Joins the URLs with ";" and no leading separator: [a,b,c] gives "a;b;c" and an empty
        // list gives "".
        purl = "";
        if (allurls.size() == 0) {
            purl = "";
        } else {
            for (int i = 0; i < allurls.size(); i++) {
                if (purl.equals("")) {
                    purl = allurls.get(i);
                } else {
                    purl = purl + ";" + allurls.get(i);
                }
            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(boolean b, String s) {
        try {
            // The looked-up address replaces whatever is in the field, text the user typed
            // included.
            edtAddress.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveLocation(boolean b, LatLng latLng) {
        // A location fix is stored as strings and then sent for reverse geocoding, whose answer
        // lands in onGetReverseGeoCodeResult.
        Lat = String.valueOf(latLng.latitude);
        Lng = String.valueOf(latLng.longitude);
        mlatLng = latLng;
        bdMapUtil.GetPostionName(mlatLng);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills every @BindView field of this form.
        ButterKnife.bind(this);
    }
}
