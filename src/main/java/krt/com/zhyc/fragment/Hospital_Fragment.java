/*
 * Shows a fixed list of three hospitals in a RecyclerView with row dividers, inside a
 * pull-to-refresh layout. The list is built in memory once in onViewCreated and handed to the
 * adapter; no data is fetched, and loadData and viewClick do nothing. Pull-down refresh and
 * pull-up load-more only wait two seconds and then end their animation, leaving the list as it
 * was, and tapping any row shows the same toast.
 */
package krt.com.zhyc.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.adapter.Zxp_CollectionHosptial_Adapter;
import krt.com.zhyc.base.BaseFragment;
import krt.com.zhyc.bean.Hospital;

public class Hospital_Fragment extends BaseFragment {

    private Zxp_CollectionHosptial_Adapter mAdapter;
    private RecyclerView recyclerView;
    private TwinklingRefreshLayout swipe;

    @Override
    protected void loadData() {

    }

    @Override
    protected int bindLayout() {
        // Layout id handed to BaseFragment; onViewCreated expects it to contain the recycler and
        // refresh layout ids it looks up, or the casts there fail.
        return R.layout.fragment_hospital;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.zxp_hospital_recycler);
        // getDate builds a fresh list on each call, but it runs only here, so the refresh
        // callbacks below never change the adapter's rows.
        mAdapter = new Zxp_CollectionHosptial_Adapter(getDate());//往适配器传入数据
        recyclerView.setAdapter(mAdapter);//适配器添加到recycler
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is ignored, so all three rows give the same not-yet-available
                // toast.
                Toast.makeText(getContext(),"此功能待开发",Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        swipe = (TwinklingRefreshLayout) view.findViewById(R.id.zxp_hospital_swipe);
        //SinaRefreshView 下拉刷新头部
        SinaRefreshView headerView = new SinaRefreshView(getContext());
        headerView.setArrowResource(R.mipmap.arrow);
        // Header text colour as an ARGB int; the leading ff makes it fully opaque.
        headerView.setTextColor(0xff745d5c);
        swipe.setHeaderView(headerView);

        //LoadingView 底部加载更多
        LoadingView loadingView = new LoadingView(getContext());
        swipe.setBottomView(loadingView);

        swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // new Handler() binds to the calling thread's Looper, so the callback runs on that
                // thread after 2000 ms and closes the refresh header; nothing reloads the list
                // before that.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Same two-second pattern for load-more: finishLoadmore ends the footer animation
                // and no rows are appended.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void viewClick(View v) {

    }

    //准备数据
    private List<Hospital> getDate() {
        List<Hospital> list = new ArrayList<>();

        Hospital colHospital = new Hospital();
        colHospital.setImg(R.mipmap.pt01_09);
        colHospital.setTitle("运城市中心医院");
        colHospital.setGrade("三甲医院");
        colHospital.setAdress("运城市河东东街3690号(东院)");
        Hospital colHospital1 = new Hospital();
        colHospital1.setImg(R.mipmap.pt01_10);
        colHospital1.setTitle("运城市中心医院");
        colHospital1.setGrade("三甲医院");
        colHospital1.setAdress("运城市河东东街3690号(东院)");
        Hospital colHospital2 = new Hospital();
        colHospital2.setImg(R.mipmap.pt01_11);
        colHospital2.setTitle("运城市中心医院");
        colHospital2.setGrade("三甲医院");
        colHospital2.setAdress("运城市河东东街3690号(东院)");


        list.add(colHospital);
        list.add(colHospital1);
        list.add(colHospital2);

        return list;
    }
}
