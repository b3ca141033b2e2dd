/*
 * Home screen that stacks four header views (banner, channel grid, weather with a notice flipper,
 * civic services) on one ListView, then fills the banner and the notice flipper from a home-info
 * request. onViewCreated builds channel entries from resource titles and icons, creates the
 * headers and wires banner clicks. loadData and onResume both call DjGetSyInfo. A successful
 * News_SY reply refills three parallel lists (ids, flags, links) that the banner click handler
 * reads by index, then builds two-notice flipper pages. viewClick opens the notice list or the
 * notice whose id is stored as a tag.
 */
package krt.com.zhyc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.activity.Dj_NewWebActivity;
import krt.com.zhyc.activity.PublicNewWebviewActivity;
import krt.com.zhyc.base.BaseFragment;
import krt.com.zhyc.bean.ChannelEntity;
import krt.com.zhyc.bean.P10010Bean;
import krt.com.zhyc.bean.TravelEntiy;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.view.HeaderBannerView;
import krt.com.zhyc.view.HeaderChannel1View;
import krt.com.zhyc.view.HeaderHzView;
import krt.com.zhyc.view.HeaderWeatherView;

public class Sy_Fragment extends BaseFragment implements HttpCallBack {
    private HeaderBannerView mHeaderBannerView;//广告栏
    private HeaderChannel1View mHeaderChannelView;//频道
    private HeaderHzView mHeaderCivicView;//市民服务
    private HeaderWeatherView mHeaderWeatherView;//天气
    @BindView(R.id.mlistView)
    ListView mListView;
    private HttpManager mhttpManager;
    //轮播图片地址
    public String[] urls = {"http://cdn.example/pt01_01.jpg",


    };
    //首页频道图标
    private int[] imgs = {R.mipmap.p00_08, R.mipmap.p00_08, R.mipmap.p00_08, R.mipmap.p00_08,
            R.mipmap.p00_08, R.mipmap.p00_08, R.mipmap.p00_08, R.mipmap.p00_08};


    /**
     * Seed images for the banner until a server reply replaces them.
     */
    private List<String> listUrls = new ArrayList<>();
    private List<ChannelEntity> listChannel = new ArrayList<>();

    @Override
    protected int bindLayout() {
        return R.layout.fragment_sy;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mhttpManager = new HttpManager(getActivity(), this);
        initData();
        initView();
        mHeaderWeatherView.tvTz.setOnClickListener(this);
        mhttpManager.App_Couter("14");
        mHeaderBannerView.mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The lists stay empty until a successful reply, and clicks are ignored until
                // then.
                if (bflag.size() != 0) {
                    // The click position is used as 1-based, so position 1 reads index 0. blist,
                    // bflag and linkurl are filled in one loop, so one index matches across all
                    // three. Flag "0" opens a notice detail page by id; any other flag opens the
                    // stored link in another web activity.
                    if (bflag.get(position - 1).equals("0")) {
                        String url = "https://mapp.example:8089/zhyc/static/app/informDetails.html?id=" + blist.get(position - 1);
                        Intent intent = new Intent(getActivity(), PublicNewWebviewActivity.class);
                        intent.putExtra("title", "详情");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {
                        String url = linkurl.get(position - 1);
                        Intent intent = new Intent(getActivity(), Dj_NewWebActivity.class);
                        intent.putExtra("title", "详情");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    private void initData() {
        String[] titles = getResources().getStringArray(R.array.channel_titles);//频道名称

        for (int i = 0; i < urls.length; i++) {//轮播图片
            listUrls.add(urls[i]);
        }

        // Titles drive the loop and index imgs, so there must be no more titles than the eight
        // icon ids.
        for (int i = 0; i < titles.length; i++) {//频道名称 图片
            ChannelEntity ch = new ChannelEntity();
            ch.setTitle(titles[i]);
            ch.setImage(imgs[i]);
            listChannel.add(ch);
        }
    }

    /**
     * 初始化首页的布局（添加HeaderView）
     */
    private void initView() {

        mHeaderBannerView = new HeaderBannerView(getActivity());//广告轮播图
        mHeaderBannerView.fillView(listUrls, mListView);

        mHeaderChannelView = new HeaderChannel1View(getActivity());//频道
        mHeaderChannelView.fillView("grid", mListView);

        mHeaderWeatherView = new HeaderWeatherView(getActivity());
        mHeaderWeatherView.fillView("天气", mListView);

        mHeaderCivicView = new HeaderHzView(getActivity());
        mHeaderCivicView.fillView("市民服务", mListView);

        mListView.setAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches home info on every resume, with a first argument that differs from loadData's.
        mhttpManager.DjGetSyInfo("6", "1", "5", "1", false);

    }

    @Override
    public void onLoadComplete(int what, Object o) {
        switch (what) {
            case HttpOrder.RequestWhat.News_SY://首页
                P10010Bean p10010Bean = ParseJsonUtil.getBean(o.toString(), P10010Bean.class);
                // Built new for each reply, so the banner shows only this reply's images.
                List<String> mlist = new ArrayList<>();
                // Only code "0" updates anything; other codes leave the banner, the lists and the
                // flipper unchanged.
                if (p10010Bean.getCode().equals("0")) {
                    // Cleared so that the lists follow the banner this reply shows.
                    blist.clear();
                    bflag.clear();
                    linkurl.clear();
                    for (int i = 0; i < p10010Bean.getData1().size(); i++) {
                        String img = p10010Bean.getData1().get(i).getPhoto();
                        mlist.add(img);
                        blist.add(p10010Bean.getData1().get(i).getId());
                        bflag.add(p10010Bean.getData1().get(i).getFlag());
                        linkurl.add(p10010Bean.getData1().get(i).getLinkurl());
                    }
                    mHeaderBannerView.mBanner.update(mlist);
                    setView(p10010Bean);
                }
                break;
        }
    }

    List<TravelEntiy> mlist1 = new ArrayList<>();
    /**
     * Banner ids; bflag holds the flag and linkurl the link for the same index.
     */
    List<String> blist = new ArrayList<>();
    List<String> bflag = new ArrayList<>();
    List<String> linkurl = new ArrayList<>();

    /**
     * Flipper pages, cleared and rebuilt on each setView.
     */
    List<View> views = new ArrayList<>();

    /**
     * Builds one flipper page per pair of notices, flipping every 5000 ms. With five notices, i
     * runs 0, 2, 4, giving three pages, and the last page hides tv_mq2.
     */
    private void setView(final P10010Bean mdata) {
        mHeaderWeatherView.upview1.setFlipInterval(5000);
        views.clear();
        for (int i = 0; i < mdata.getData().size(); i += 2) {
            // Final copy that the listeners capture. The second listener reads position + 1, which
            // can only be clicked when tv_mq2 is visible.
            final int position = i;
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_upmqtextview, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv_mq1);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv_mq2);
            moreView.findViewById(R.id.tv_mq1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mhttpManager.App_Couter("8");
                    Intent intent = new Intent(getActivity(), PublicNewWebviewActivity.class);
                    intent.putExtra("title", "通知详情");
                    String url = "https://mapp.example:8089/zhyc/static/app/informDetails.html?id=" + mdata.getData().get(position).getId();
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            });
            moreView.findViewById(R.id.tv_mq2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mhttpManager.App_Couter("8");
                    Intent intent = new Intent(getActivity(), PublicNewWebviewActivity.class);
                    intent.putExtra("title", "通知详情");
                    String url = "https://mapp.example:8089/zhyc/static/app/informDetails.html?id=" + mdata.getData().get(position + 1).getId();
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            });

            tv1.setText(mdata.getData().get(i).getTitle());
            if (mdata.getData().size() > i + 1) {
                tv2.setText(mdata.getData().get(i + 1).getTitle());
            } else {
                moreView.findViewById(R.id.tv_mq2).setVisibility(View.GONE);
            }
            views.add(moreView);

        }
        mHeaderWeatherView.upview1.setViews(views);


    }

    @Override
    public void onLoadFailure(int what, Object o) {
        // Every failed request, whatever its id, shows this same toast.
        ba.showToast("数据加载失败");
    }

    @Override
    protected void loadData() {
        mhttpManager.DjGetSyInfo("2", "1", "5", "1", false);
    }

    /**
     * The intent starts with the detail title and the base path. tv_tz replaces the title and
     * opens the notice list; layout1 and layout2 add the id stored as the tag of tvTz1 or tvTz2.
     * Other ids open nothing.
     */
    @Override
    protected void viewClick(View v) {
        Intent intent = new Intent();
        String url = "https://mapp.example:8089/zhyc/static/app/";
        intent.setClass(getActivity(), PublicNewWebviewActivity.class);
        intent.putExtra("title", "通知详情");

        switch (v.getId()) {
            case R.id.tv_tz:
                mhttpManager.App_Couter("8");
                intent.setClass(getActivity(), PublicNewWebviewActivity.class);
                intent.putExtra("title", "通知公告");
                intent.putExtra("url", "https://mapp.example:8089/zhyc/static/app/notifyList.html");
                startActivity(intent);
                break;
            case R.id.layout1:
                url += "informDetails.html?id=" + mHeaderWeatherView.tvTz1.getTag();
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.layout2:
                url += "informDetails.html?id=" + mHeaderWeatherView.tvTz2.getTag();
                intent.putExtra("url", url);
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
