/*
 * Shows a paged list fetched ten items per page. Pull-to-refresh reloads page one, and reaching
 * the end of the list loads the next page. Both gestures go through getRefresh, which records the
 * mode in pmode before sending the request. onLoadComplete and onLoadFailure read pmode to decide
 * whether to replace or append rows, and how to settle the refresh spinner and the load-more
 * footer. currentPage tracks the last page appended, and the next load-more builds on it.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import krt.com.zhyc.R;
import krt.com.zhyc.adapter.CdzNewsListAdapter;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.P10014Bean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;

/**
 * 动态列表
 */
public class CdzNewsListActivity extends BaseActivity implements HttpCallBack, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.left_layout)
    FrameLayout leftLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private       CdzNewsListAdapter              mAdapter;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private       HttpManager              httpManager;
   /**
    * Number of the last page shown; a load-more asks for currentPage + 1.
    */
   private int currentPage=1;
    /**
     * Mode of the request in flight. getRefresh sets it and the callbacks read it when the answer
     * arrives; it starts as a refresh.
     */
    private String pmode="down";
    private String PULL_DOWN="down";
    private String PULL_UP ="up";
    @Override
    public int bindLayout() {
        return R.layout.activity_cdznewslist;
    }

    @Override
    public void initView(View view) {
        httpManager = new HttpManager(this, this);
        leftLayout.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CdzNewsListAdapter(null);
        mAdapter.openLoadAnimation(5);
        // Scrolling near the end of mRecyclerView triggers onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_1b9ef6));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.setCenterText("动态列表",
                ContextCompat.getColor(this, R.color.white), 18);
        titleManager.hideDivider();
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {
        // The first load takes the refresh path, so it fetches page 1.
        getRefresh(PULL_DOWN);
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
    public void onLoadComplete(int what, Object object) {
        String result = object.toString();
        switch (what){
            case HttpOrder.RequestWhat.CDZNEWS_TABLE:
                P10014Bean p10014Bean = ParseJsonUtil.getBean(result, P10014Bean.class);
                if(p10014Bean.getCode().equals("0")){
                    if (mSwipeRefreshLayout.isRefreshing()){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    if(pmode==PULL_DOWN){
                        // a refresh reloads the first page, so paging starts over
                        currentPage=1;
                        mAdapter.setNewData(p10014Bean.getData());
                        // Fewer than 10 items on page 1 means there is nothing more to fetch, so
                        // load-more is switched off and the end footer is shown. For example, 7
                        // items lead to no further page requests.
                        if(p10014Bean.getData().size()<10){
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.loadMoreEnd();
                        }
                    }else{

                        // A short page ends paging without advancing currentPage. A full page of
                        // 10 advances it: with currentPage 1, a full page 2 makes it 2, so the
                        // next request asks for page 3.
                        if (p10014Bean.getData().size()<10){
                            mAdapter.loadMoreEnd();
                        }else{
                            currentPage++;
                        }
                        // New rows go after the existing ones, then the footer is reset so another
                        // load can start.
                        mAdapter.addData(p10014Bean.getData());
                        mAdapter.loadMoreComplete();
                    }
                }else{
                    // On an error code the spinner stops in either mode. Only a load-more also
                    // marks its footer as failed.
                    mSwipeRefreshLayout.setRefreshing(false);
                    if(pmode==PULL_UP){
                        mAdapter.loadMoreFail();
                    }
                    showToast(p10014Bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onLoadFailure(int what, Object object) {
        // Same handling as the error-code branch: stop the spinner, fail the footer only for a
        // load-more, then show a generic message.
        mSwipeRefreshLayout.setRefreshing(false);
        if(pmode==PULL_UP){
            mAdapter.loadMoreFail();
        }
        showToast("数据加载失败");
    }

    private void getRefresh(String mode) {
        pmode=mode;
        // A refresh always asks for page 1 and a load-more for the page after currentPage. Both
        // use a page size of 10, matching the size checks in onLoadComplete.
        if(pmode==PULL_DOWN){
            httpManager.DjGetCdzNews(1,10);
        }else{
            httpManager.DjGetCdzNews(currentPage+1,10);
        }
    }

    @Override
    public void onRefresh() {
        getRefresh(PULL_DOWN);
    }

    @Override
    public void onLoadMoreRequested() {
        getRefresh(PULL_UP);
    }
}
