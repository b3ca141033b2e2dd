/*
 * Shows the user's collected news items in a list with pull-down refresh. The list is requested
 * with New_Table and the stored token when the view is created, and again on each refresh.
 * onLoadComplete parses the reply, replaces the contents of datalist (which the adapter shares)
 * and notifies the adapter. Tapping a row opens PublicNewWebviewActivity on the detail page for
 * that item's id. Each New_table reply or failure stops the refresh animation, and an expired
 * session (code -2) clears the login state.
 */
package krt.com.zhyc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.activity.PublicNewWebviewActivity;
import krt.com.zhyc.adapter.Zxp_CollectionNew_Adapter;
import krt.com.zhyc.base.BaseFragment;
import krt.com.zhyc.bean.Collection_News;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.ParseJsonUtil;

public class New_Fragment extends BaseFragment implements HttpCallBack {


    private HttpManager mHttpManager;
    private RecyclerView recyclerView;
    private TwinklingRefreshLayout swipe;
    private Zxp_CollectionNew_Adapter mAdapter;
    /**
     * The same list object is given to the adapter, so it is updated in place with clear and
     * addAll rather than reassigned.
     */
    private List<Collection_News.DataBean> datalist = new ArrayList<>();
    /**
     * Replaced by each parsed reply; the initial empty instance is only a default.
     */
    private Collection_News collection_news = new Collection_News();

    @Override
    protected void loadData() {

    }

    @Override
    protected void viewClick(View v) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_new;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHttpManager = new HttpManager(getContext(), this);
        // The first fetch is sent as soon as the view exists, and its result arrives through
        // onLoadComplete.
        mHttpManager.New_Table(spc.getToken());
        recyclerView = (RecyclerView) view.findViewById(R.id.zxp_new_recycler);
        mAdapter = new Zxp_CollectionNew_Adapter(datalist);
        recyclerView.setAdapter(mAdapter);


        // The position indexes datalist directly, which matches the adapter's rows because both
        // use the same list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                String url = "https://app.example:8089/zhyc/static/app/";
                intent.setClass(getActivity(), PublicNewWebviewActivity.class);

                intent.putExtra("title", "新闻详情");
                // Appends the item id to the detail page name, e.g. id 12 gives
                // newsDetails.html?id=12 after the base path.
                url += "newsDetails.html?id=" + datalist.get(position).getId();
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        //添加Android自带的分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


        //下拉刷新
        swipe = (TwinklingRefreshLayout) view.findViewById(R.id.zxp_new_swipe);
        SinaRefreshView headerView = new SinaRefreshView(getContext());
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);

        // Only pull-down refresh is enabled. The whole list comes in one request, so load-more is
        // switched off below.
        swipe.setHeaderView(headerView);
        //  设置是否开启上拉加载更多
        swipe.setEnableLoadmore(false);
        swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh re-sends the same request; finishRefreshing in onLoadComplete or
                // onLoadFailure stops the header.
                mHttpManager.New_Table(spc.getToken());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadComplete(int what, Object obj) {
        // The reply is parsed before what is checked, so any reply is read as Collection_News.
        collection_news = ParseJsonUtil.getBean(obj.toString(), Collection_News.class);
        switch (what) {
            case HttpOrder.RequestWhat.New_table:
                // Stops the refresh animation whatever the result code.
                swipe.finishRefreshing();

                if (collection_news.getCode() == 0) {
                    datalist.clear();
                    datalist.addAll(collection_news.getData());
                    mAdapter.notifyDataSetChanged();
                    // An empty result still replaces the list, then shows the "no collections"
                    // toast.
                    if (datalist.size() == 0) {
                        Toast.makeText(getActivity(), "暂无收藏", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else if (collection_news.getCode() == -2) {
                    // On an expired session the login flag and token are cleared, but the current
                    // list stays on screen.
                    Toast.makeText(getActivity(), "用户失效，请重新登录", Toast.LENGTH_SHORT).show();
                    spc.setIsLogin(false);
                    spc.setToken("");
                } else {
                    // Any other error code empties the list and shows the server's message.
                    datalist.clear();
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(getContext(), collection_news.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadFailure(int what, Object obj) {
        // On failure only the refresh animation stops; the list keeps its previous contents.
        switch (what) {
            case HttpOrder.RequestWhat.New_table:
                swipe.finishRefreshing();
                break;
            default:
                break;
        }

    }
}
