/*
 * Presents the app sharing screen. It shows the installed version name, and when the right
 * title-bar image is tapped it passes a download page link with a title and subject to ShareUtil.
 * The left layout goes back. The ShareUtil instance is made once in initView and reused for each
 * share click.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.tools.BaseUtil;
import krt.com.zhyc.util.ShareUtil;
import krt.com.zhyc.util.TitleManager;

public class Zxp_AppShareActivity extends BaseActivity {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.right_layout)
    FrameLayout rightLayout;
    @BindView(R.id.zxp_app_banben)
    TextView zxpAppBanben;

    private ShareUtil shareUtil;
    @Override
    public int bindLayout() {
        return R.layout.activity_app_share;
    }

    @Override
    public void initView(View view) {
        // Both title-bar layouts report to this activity, and viewClick tells them apart by id.
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        shareUtil = new ShareUtil(this);
        // Appends the word for "version" to the name, e.g. if BaseUtil.getVersion returns 1.2 the
        // text reads 1.2版本.
        zxpAppBanben.setText(BaseUtil.getVersion(this) + "版本");
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("APP分享",
                                   ContextCompat.getColor(this, R.color.white), 18);
        // The right layout carries this image and is the share button handled in viewClick.
        titleManager.setRightImage(R.mipmap.p01_72);
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View view) {
        String testImgPath = "/storage/emulated/legacy/display-client/picture/my.png";
        String testImagePath =  Environment.getExternalStorageDirectory() + "/img.jpg";
        String testAudioPath = Environment.getExternalStorageDirectory() + "/audio.mp3";
        String testVideoPath = Environment.getExternalStorageDirectory() + "/video.mp4";
        File imgFile = new File(testImgPath);
        File imageFile = new File(testImagePath);
        File audioFile = new File(testAudioPath);
        File videoFile = new File(testVideoPath);

        switch (view.getId()) {
            case R.id.left_layout:
                goBack();
                break;
            case R.id.right_layout:
                // Only text and a link are shared; the first two arguments are passed as null.
                shareUtil.shareText(null,null,
                        "http://appcenter.example:8887/appCenter/downPage/seeUI?pid=72",
                        "分享标题",
                        "分享主题");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three @BindView fields to the layout's views.
        ButterKnife.bind(this);
    }
}
