/*
 * Message center that shows the user's messages in a pull-to-refresh list, with a title button to
 * mark all of them read. The first load and every pull-down send Msg_list with the stored token,
 * and marking all sends Msg_isRead_all; both replies arrive in onLoadComplete. Each reply is
 * parsed into the shared msg_list field, which refills datalist, the list behind the adapter. Code
 * 0 means success, and -2 means an expired login, which clears the stored flag and token. Tapping
 * an item opens Zxp_MyCaseActivity for that message's case.
 */
package krt.com.zhyc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.adapter.MsgRecycleAdapter;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.Msg_List;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;

/**
 *消息中心的RecycleView
 */

public class Zxp_MsgRecycleViewActivity extends BaseActivity implements View.OnClickListener, HttpCallBack {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.right_layout)
    FrameLayout rightLayout;
    private TwinklingRefreshLayout swipe;

    private RecyclerView recyclerView;
    private MsgRecycleAdapter recycleAdapter;
    /**
     * The adapter holds this same list object. The code therefore clears and refills it in place
     * and then notifies the adapter, rather than assigning a new list.
     */
    private List<Msg_List.DataBean> datalist = new ArrayList<>();
    /**
     * Holds the last parsed reply of either request. It starts as an empty bean until the first
     * response arrives.
     */
    private Msg_List msg_list = new Msg_List();
    private HttpManager mHttpManager;

    @Override
    public int bindLayout() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void initView(View v) {
        // The first load is sent before the list and adapter below are built. onLoadComplete
        // relies on them being set by the time the reply is handled.
        mHttpManager = new HttpManager(this, this);
        mHttpManager.Msg_list(spc.getToken());

        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new MsgRecycleAdapter(datalist);
        recyclerView.setAdapter(recycleAdapter);

        swipe=(TwinklingRefreshLayout)findViewById(R.id.swipe);
        // Only pull-down refresh is used. Each successful reply replaces the whole list instead of
        // appending a page.
        swipe.setEnableLoadmore(false);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        swipe.setHeaderView(headerView);
        // A pull-down resends the same list request. The spinner stops in onLoadComplete or
        // onLoadFailure for Msg_list.
        swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                mHttpManager.Msg_list(spc.getToken());
            }
        });


        recycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is refilled from the latest response before the tapped position is
                // read, so position indexes msg_list's data. An error reply carries no data and
                // leaves the shown list as it is.
                if (msg_list.getCode() == 0) {
                    datalist.clear();
                    datalist.addAll(msg_list.getData());
                    recycleAdapter.notifyDataSetChanged();
                }
                Intent intent = new Intent(Zxp_MsgRecycleViewActivity.this, Zxp_MyCaseActivity.class);
                recycleAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                // Example: tapping the third row (position 2) passes datalist.get(2)'s case id
                // under the key "CaseId".
                bundle.putInt("CaseId", datalist.get(position).getCaseId());
                intent.putExtras(bundle);
                // Marks the tapped item read only in the local list. The adapter was notified
                // before this change, so the row shows it on a later redraw, and no request tells
                // the server here.
                datalist.get(position).setIsRead(1);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("消息中心", ContextCompat.getColor(this, R.color.white), 18);
        titleManager.setRightText("标为已读", ContextCompat.getColor(this, R.color.white), 15);
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
    }

    @Override
    public void baseH(Message msg) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the refresh layout and builds a header view. initView repeats both steps, and
        // initView is where a header is attached to the layout.
        swipe=(TwinklingRefreshLayout)findViewById(R.id.swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);

    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.left_layout:
                goBack();
                break;
            case R.id.right_layout:

                // Only the positive button sends the mark-all request. The neutral button does
                // nothing besides closing the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                //  设置提示框的标题
                builder.setTitle("操作提示").
                        //  设置提示框的消息内容
                                setMessage("是否全部标记为已读");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //  点击"确定"按钮之后要执行的代码
                        mHttpManager.Msg_isRead_all(spc.getToken());
                    }
                });

                //  设置提示框的中立按钮的内容和监听
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //  点击"取消"按钮之后要执行的代码
                    }
                });

                builder.create().show();

                break;

        }

    }

    @Override
    public void onLoadComplete(int what, Object object) {
        // The reply is parsed before its request type is checked. msg_list therefore holds the
        // latest reply of either kind, and the item click reads it.
        msg_list = ParseJsonUtil.getBean(object.toString(), Msg_List.class);
        switch (what) {
            case HttpOrder.RequestWhat.Msg_list:
                // Stops the refresh spinner whether the reply succeeds or not.
                swipe.finishRefreshing();
                if (msg_list.getCode()==0){
                    datalist.clear();
                    datalist.addAll(msg_list.getData());
                    recycleAdapter.notifyDataSetChanged();
                    if (datalist.size()==0){
                        Toast.makeText(getContext(),"暂无消息",Toast.LENGTH_SHORT).show();
                    }
                }else if (msg_list.getCode()==-2){
                    Toast.makeText(getContext(),"用户失效，请重新登录",Toast.LENGTH_SHORT).show();
                    spc.setIsLogin(false);
                    spc.setToken("");
                }else {
                    Toast.makeText(Zxp_MsgRecycleViewActivity.this, msg_list.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            // A successful mark-all reply carries the updated list, which replaces the one shown.
            case HttpOrder.RequestWhat.Msg_isRead_all:
                if (msg_list.getCode()==0){
                    datalist.clear();
                    datalist.addAll(msg_list.getData());
                    recycleAdapter.notifyDataSetChanged();
                    Toast.makeText(getContext(),"已将消息全部标记为已读",Toast.LENGTH_SHORT).show();
                }else if (msg_list.getCode()==-2){
                    Toast.makeText(getContext(),"用户失效，请重新登录",Toast.LENGTH_SHORT).show();
                    spc.setIsLogin(false);
                    spc.setToken("");
                }else {
                    Toast.makeText(Zxp_MsgRecycleViewActivity.this, msg_list.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;

        }

    }

    /**
     * Only a failed list request is handled, by stopping the spinner so the pull-down does not
     * stay open. A failed mark-all request shows nothing.
     */
    @Override
    public void onLoadFailure(int what, Object object) {
        switch (what) {
            case HttpOrder.RequestWhat.Msg_list:
                swipe.finishRefreshing();
                break;
        }
    }
}
