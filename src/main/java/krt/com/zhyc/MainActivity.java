/*
 * Main screen: it links a bottom bar of four tabs to a pager of fragments, starts an update check,
 * passes pause and resume on to JPush, and makes the back key exit only when pressed twice within
 * two seconds. initView uses the injected fxdView and SVpage, so binding must finish before it
 * runs. MyAdapter supplies both the tab views and the fragment for each page.
 */
package krt.com.zhyc;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.Timer;
import java.util.TimerTask;

import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.fragment.My_Fragment;
import krt.com.zhyc.fragment.News_Fragment1;
import krt.com.zhyc.fragment.Pat_Fragment;
import krt.com.zhyc.fragment.Sy_Fragment;
import krt.com.zhyc.tools.BaseUtil;
import krt.com.zhyc.tools.ToolUpdate;

public class MainActivity extends BaseActivity {

    /**
     * Filled in by Butter Knife from the view with this id. It is null until binding has run.
     */
    @BindView(R.id.fxd_view)
    FixedIndicatorView fxdView;
    @BindView(R.id.SVpage)
    SViewPager SVpage;
    private IndicatorViewPager indicatorViewPager;


    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(View view) {
        //创建工程目录
        BaseUtil.makeRootDirectory("ZHYC");
        // Links the indicator to the pager. The adapter set next supplies each tab's view and each
        // page's fragment.
        indicatorViewPager = new IndicatorViewPager(fxdView, SVpage);
        indicatorViewPager.setAdapter(new MainActivity.MyAdapter(getSupportFragmentManager()));
        // The pager is set to non-scrollable, which leaves the tabs as the way to change pages.
        SVpage.setCanScroll(false);
        // With four pages, a limit of 3 lets every other page be kept alongside the current one.
        SVpage.setOffscreenPageLimit(3);

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View view) {

    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
        //检查更新
        ToolUpdate toolUpdate = new ToolUpdate(this, ToolUpdate.AUTO);
        // Runs the version check in ToolUpdate.AUTO mode each time business setup is called.
        toolUpdate.checkVer();
    }

    //双击返回
    private boolean isExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here by returning true, so the superclass never handles it.
            // Every other key goes to super.
            case KeyEvent.KEYCODE_BACK:
                exitBy2click();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // JPush is told about pause here and about resume in onResume, so the two calls stay
        // paired with the activity lifecycle.
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    /**
     * Example: a press at 0 ms shows the toast and schedules a reset for 2000 ms. A second press
     * at 1500 ms finishes and exits. A press at 2500 ms only shows the toast again.
     */
    private void exitBy2click() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer's thread after 2000 ms, reopening the window, then ends
                    // that thread.
                    isExit = false;
                    tExit.cancel();
                }
            }, 2000);

        } else {
            finish();
            // Ends the whole process after finishing, not only this activity.
            System.exit(0);
        }
    }

    public class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * tabNames and tabIcons are parallel arrays read by position. getCount uses
         * tabNames.length, so both arrays must keep the same length.
         */
        private String[] tabNames = {"首页", "新闻", "政务", "我的"};
        private int[] tabIcons = {R.drawable.maintab_1_selector, R.drawable.maintab_2_selector, R.drawable.maintab_3_selector, R.drawable.maintab_4_selector};
        private LayoutInflater inflater;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Text, colour, size and icon are set only when a view is newly inflated. A passed-in
            // convertView is returned unchanged.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_main, container, false);
                TextView textView = (TextView) convertView.findViewById(R.id.tv_tab_content);
                textView.setText(tabNames[position]);
                textView.setTextColor(getResources().getColor(R.color.color_9b9b9b));
                textView.setTextSize(10);
                ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_tab_img);
                imageView.setImageResource(tabIcons[position]);
            }
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment mainFragment = null;
            Bundle bundle = new Bundle();
            // Each fragment receives its tab's label under the key "name".
            bundle.putString("name", tabNames[position]);
            // getCount limits positions to 0–3: 0 gives Sy_Fragment, 1 News_Fragment1, 2
            // Pat_Fragment and 3 My_Fragment.
            if (position < 1) {
                mainFragment = new Sy_Fragment();
            } else if (position == 1) {
                mainFragment = new News_Fragment1();
            } else if (position == 2) {
               mainFragment = new Pat_Fragment();
            } else if (position == 3) {
                mainFragment = new My_Fragment();
            }
            mainFragment.setArguments(bundle);
            return mainFragment;
        }

    }

}
