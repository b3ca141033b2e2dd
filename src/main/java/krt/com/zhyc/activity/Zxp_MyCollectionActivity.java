/*
 * Shows a collection screen with a ViewPager whose pages come from Zxp_ViewPageAdapter, plus a
 * cursor image under the tab labels that slides to the selected page. initeCursor measures the
 * cursor bitmap and the screen width to get offSet and the cursor's starting shift. onPageSelected
 * then animates the cursor between three slots, using currentItem as the slot it leaves. The two
 * tab text views select pages 0 and 1, and the left title area goes back.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.adapter.Zxp_ViewPageAdapter;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.util.TitleManager;

public class Zxp_MyCollectionActivity extends BaseActivity {
    @BindView(R.id.zxp_yy)
    TextView zxpYy;
    @BindView(R.id.zxp_xinwen)
    TextView zxpXinwen;
    @BindView(R.id.zxp_xhx)
    ImageView zxpXhx;
    @BindView(R.id.zxp_viewPager)
    ViewPager zxpViewPager;
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    private Zxp_ViewPageAdapter myAdapter;
    private List<View> lists=new ArrayList<>();
    private Bitmap cursor;// 动画图片
    private Matrix matrix = new Matrix();
    private int bmWidth;// 动画图片宽度
    private int offSet; // 动画图片偏移量
    /**
     * Index of the slot the cursor rests on. It starts at 0 in initeCursor and is updated after
     * each animation is built.
     */
    private int currentItem;
    /**
     * A new animation is built for each page selection and kept here until it is started.
     */
    private Animation animation;
    @Override
    public int bindLayout() {
        return R.layout.activity_my_collectionfil;
    }

    @Override
    public void initView(View view) {
        initeCursor();
        myAdapter=new Zxp_ViewPageAdapter(getSupportFragmentManager());
        zxpViewPager.setAdapter(myAdapter);
        zxpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        if (currentItem == 1) {
                            // The slots sit at 0, offSet*2+bmWidth and offSet*4+bmWidth*2 from the
                            // start position. With offSet 170 and bmWidth 200, that gives 0, 540
                            // and 1080, so this case moves the cursor from 540 back to 0.
                            animation = new TranslateAnimation(offSet*2+bmWidth, 0, 0, 0);
                        } else if (currentItem == 2) {
                            animation = new TranslateAnimation(offSet*4+bmWidth*2, 0, 0, 0);
                        }
                        break;
                    case 1:
                        if (currentItem == 0) {
                            animation = new TranslateAnimation(0, offSet*2+bmWidth, 0, 0);
                        } else if (currentItem == 2) {
                            animation = new TranslateAnimation(offSet*4+bmWidth*2, offSet*2+bmWidth, 0, 0);
                        }
                        break;
                    case 2:
                        if (currentItem == 0) {
                            animation = new TranslateAnimation(0, offSet*4+bmWidth*2, 0, 0);
                        } else if (currentItem == 1) {
                            animation = new TranslateAnimation(offSet*2+bmWidth, offSet*4+bmWidth*2, 0, 0);
                        }
                        break;
                }
                // Updated only after the animation is built, so the from-values above use the page
                // being left.
                currentItem=position;
                // Each move lasts 500 ms.
                animation.setDuration(500);
                //动画结束后停留在最后一帧
                animation.setFillAfter(true);
                zxpXhx.startAnimation(animation);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        zxpYy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting page 0 also fires onPageSelected, which slides the cursor.
                zxpViewPager.setCurrentItem(0);
            }
        });

        zxpXinwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zxpViewPager.setCurrentItem(1);
            }
        });

    }

    private void initeCursor() {
        // The bitmap is decoded only to read its width; bmWidth feeds both offSet and every slot
        // position.
        cursor = BitmapFactory.decodeResource(getResources(), R.mipmap.xhx);
        bmWidth=cursor.getWidth();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Splits the screen width left over after two cursor widths into four equal margins, using
        // integer division. For a 1080 px screen and a 200 px bitmap, this gives (1080 - 400) / 4
        // = 170.
        offSet = (screenW - bmWidth * 2) / 4 ;
        // Shifts the cursor image right by one margin as its starting position; the slide
        // animations move relative to this.
        matrix.setTranslate(offSet, 0);
        zxpXhx.setImageMatrix(matrix);
        currentItem = 0;
    }
    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("我的收藏", ContextCompat.getColor(this, R.color.white), 18);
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
            case R.id.left_layout:
                goBack();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, which sets leftLayout. Clicks reach viewClick, whose
        // left_layout case calls goBack.
        leftLayout.setOnClickListener(this);
    }
}
