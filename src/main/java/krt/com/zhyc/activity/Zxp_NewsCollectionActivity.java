/*
 * Shows the signed-in user's saved news items and opens a tapped item's detail page in
 * PublicNewWebviewActivity. The list is fetched through HttpManager.New_Table with the stored
 * token when the screen is created, each time it resumes, and on each pull-down refresh. Replies
 * come back through the HttpCallBack methods: onLoadComplete parses them and refills datalist in
 * place, and onLoadFailure only stops the refresh spinner. datalist is the same list the adapter
 * was built with, so the adapter sees every change once notified.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.adapter.Zxp_CollectionNew_Adapter;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.Collection_News;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;

/*
*新闻收藏
*
* */
public class Zxp_NewsCollectionActivity extends BaseActivity implements HttpCallBack {

    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.zxp_collection_recycler)
    RecyclerView zxpCollectionRecycler;
    @BindView(R.id.zxp_collection_swipe)
    TwinklingRefreshLayout zxpCollectionSwipe;

    private Zxp_CollectionNew_Adapter mAdapter;
    private HttpManager mHttpManager;
    /**
     * Passed to the adapter by reference, so it must be cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<Collection_News.DataBean> datalist = new ArrayList<>();
    /**
     * Holds the most recently parsed reply and is overwritten by every onLoadComplete call.
     */
    private Collection_News collection_news = new Collection_News();

    @Override
    public int bindLayout() {
        return R.layout.activity_newscollection;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("新闻收藏", ContextCompat.getColor(this, R.color.white), 18);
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
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
         // onResume also runs after onCreate, so the list is reloaded each time the screen comes
         // back into view.
         mHttpManager.New_Table(spc.getToken());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        leftLayout.setOnClickListener(this);

        // The activity is both the context and the callback, so results arrive in onLoadComplete
        // and onLoadFailure below.
        mHttpManager = new HttpManager(this, this);

        mHttpManager.New_Table(spc.getToken());


        /*
        * 适配器,数据，跳转，刷新，下拉
        * */

        //适配器
        mAdapter = new Zxp_CollectionNew_Adapter(datalist);
        zxpCollectionRecycler.setAdapter(mAdapter);

        //点击跳转详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                String url = "https://app.example:8089/zhyc/static/app/";
                intent.setClass(getApplicationContext(), PublicNewWebviewActivity.class);
                intent.putExtra("title", "新闻详情");
                // The position indexes datalist directly because the adapter shows that same list;
                // for example, an item whose id is 42 opens newsDetails.html?id=42 under the base
                // address above.
                intent.putExtra("url", url+"newsDetails.html?id="+datalist.get(position).getId());
                startActivity(intent);
            }
        });


        zxpCollectionRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        final SinaRefreshView headerView = new SinaRefreshView(getContext());
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        zxpCollectionSwipe.setHeaderView(headerView);
        // Only pull-down refresh is enabled, because each request reloads the whole list and there
        // is no paging.
        zxpCollectionSwipe.setEnableLoadmore(false);
        zxpCollectionSwipe.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh repeats the same full request; the spinner is stopped in
                // onLoadComplete or onLoadFailure.
                mHttpManager.New_Table(spc.getToken());


            }
        });

        ButterKnife.bind(this);

    }

    @Override
    public void onLoadComplete(int what, Object o) {
        // The reply is parsed before the request code is checked, so every reply that reaches this
        // method goes through Collection_News parsing.
        collection_news = ParseJsonUtil.getBean(o.toString(), Collection_News.class);
        switch (what) {
            case HttpOrder.RequestWhat.New_table:
                // The spinner is stopped before the result code is examined, so it ends on
                // success, on an expired login and on any other code.
                zxpCollectionSwipe.finishRefreshing();
                if (collection_news.getCode() == 0) {
                    // The list is replaced rather than appended to, because each request returns
                    // the full set of saved items.
                    datalist.clear();
                    datalist.addAll(collection_news.getData());
                    mAdapter.notifyDataSetChanged();
                    // An empty list still counts as success; the toast tells the user there are no
                    // saved items.
                    if (datalist.size() == 0){
                        Toast.makeText(this,"暂无收藏",Toast.LENGTH_SHORT).show();
                    }
                } else if(collection_news.getCode()== -2){
                    Toast.makeText(this, "用户失效，请重新登录", Toast.LENGTH_SHORT).show();
                    // Code -2 signs the user out locally by clearing the login flag and the token,
                    // and it leaves the current list as it is.
                    spc.setIsLogin(false);
                    spc.setToken("");
                } else {
                    // Any other code empties the list and shows the server's own message.
                    datalist.clear();
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(this.getContext(),collection_news.getMsg(),Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onLoadFailure(int what, Object o) {
        // A failed request keeps the last loaded list and only stops the spinner.
        zxpCollectionSwipe.finishRefreshing();
        showToast("数据加载失败");
    }

}
