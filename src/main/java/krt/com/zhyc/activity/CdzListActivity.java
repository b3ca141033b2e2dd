/*
 * Loads the terminal list for the station and factory passed in the launching Intent and shows it
 * in a RecyclerView. initView reads the two extras and wires the HttpManager, the adapter and the
 * back button. doBusiness relies on those fields being set before it sends the request. The answer
 * comes back through onLoadComplete or onLoadFailure, keyed by the request code. A response code
 * of "0" replaces the adapter data; any other code shows the server's message.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import krt.com.zhyc.R;
import krt.com.zhyc.adapter.CdzListAdapter;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.P10016Bean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;

/**
 * 充电桩终端列表
 */
public class CdzListActivity extends BaseActivity implements HttpCallBack{

    @BindView(R.id.left_layout)
    FrameLayout leftLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private       CdzListAdapter              mAdapter;
    private       HttpManager              httpManager;
   private String stationId;
    private String factory;
    @Override
    public int bindLayout() {
        return R.layout.activity_cdzlist;
    }

    @Override
    public void initView(View view) {
        // getStringExtra gives null for an absent extra, and that null is passed to the request
        // unchanged.
        stationId = getIntent().getStringExtra("id");
        factory = getIntent().getStringExtra("factory");
        httpManager = new HttpManager(this, this);
        leftLayout.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so rows appear only after a successful response.
        mAdapter = new CdzListAdapter(null);
        mAdapter.openLoadAnimation(5);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.setCenterText("充电桩终端",
                ContextCompat.getColor(this, R.color.white), 18);
        titleManager.hideDivider();
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

        // The response arrives in onLoadComplete with what set to CDZ_INFO.
        httpManager.DjGetCdzInfo(stationId,factory);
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
    }

    @Override
    public void onLoadComplete(int what, Object object) {
        // The response is read as text and parsed into the bean for the matching request code. Any
        // other code is ignored.
        String result = object.toString();
        switch (what){
            case HttpOrder.RequestWhat.CDZ_INFO:
                P10016Bean p10016Bean = ParseJsonUtil.getBean(result, P10016Bean.class);
                // Code "0" is success, and its list replaces whatever the adapter showed before.
                if(p10016Bean.getCode().equals("0")){
                    mAdapter.setNewData(p10016Bean.getData());
                }else{
                    showToast(p10016Bean.getMsg());
                }
                break;
        }

    }

    @Override
    public void onLoadFailure(int what, Object object) {
        // Every failed request gets the same generic message, whatever its code.
        showToast("数据加载失败");
    }
}
