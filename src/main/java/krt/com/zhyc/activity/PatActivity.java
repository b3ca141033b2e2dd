/*
 * Shows the entry screen for event reports: a list of two groups of categories, 事件 and 部件, each
 * row with an icon and a name. Tapping a category row opens PatFormActivity with a fixed title,
 * mtype "1" and that row's type code as xtype. The floating button shows a hotline dialog and the
 * left layout goes back. getSampleData builds the rows, and the same list serves as the adapter's
 * data and the click handler's lookup table.
 */
package krt.com.zhyc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.adapter.PatSectionAdapter;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.PatSection;
import krt.com.zhyc.bean.PatVideo;
import krt.com.zhyc.util.CheckPermissionUtils;
import krt.com.zhyc.util.CommomDialog;
import krt.com.zhyc.util.TitleManager;

/**
 * 事件上报入口界面
 */

public class PatActivity extends BaseActivity {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mFaButton)
    FloatingActionButton mFaButton;
    /**
     * Set once in initView and handed to the adapter, so the click handler can look up a tapped
     * row by its adapter position.
     */
    private List<PatSection> mData;

    @Override
    public int bindLayout() {
        return R.layout.activity_pat;
    }

    @Override
    public void initView(View view) {
        // Both views report to this activity as their click listener, and viewClick tells them
        // apart by view id.
        leftLayout.setOnClickListener(this);
        mFaButton.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mData = getSampleData();
        // Category rows use the item layout and header rows use the title layout, picked per row
        // by its isHeader flag.
        PatSectionAdapter mAdapter = new PatSectionAdapter(R.layout.item_pat_itemlayout, R.layout.item_pat_titlelayout, mData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter positions count header rows too, so position maps straight into mData.
                // The PatVideo in t supplies the xtype sent to the form; header rows have none.
                PatSection videoSection = mData.get(position);
                if (videoSection.isHeader) return;
                Intent intent = new Intent(PatActivity.this,PatFormActivity.class);
                intent.putExtra("title","事件上报");
                // The same mtype "1" is sent for every category; only xtype changes from row to
                // row.
                intent.putExtra("mtype","1");
                intent.putExtra("xtype",videoSection.t.getType());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initTitle() {
        // The title comes from the intent that started this screen and is shown as given, null
        // included.
        String title = getIntent().getStringExtra("title");
        TitleManager titleManager = new TitleManager(this);
        titleManager.setCenterText(title, ContextCompat.getColor(this, R.color.white), 18);
        titleManager.hideDivider();
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.mFaButton:
                // Confirm only closes the dialog. The other button calls the hotline through
                // ACTION_CALL when CALL_PHONE is granted, else opens the dialer with the number.
                new CommomDialog(PatActivity.this, R.style.dialog, "欢迎致电 0359-12319 城建服务热线\n共同参与城市管理", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean cancel) {
                        if (cancel) {
                            dialog.dismiss();
                        } else {
                            startActivity(new Intent(CheckPermissionUtils.callAction(PatActivity.this), Uri.parse("tel:0359-12319")));
                        }
                    }
                }).setTitle("提示").show();
                break;
            // The left layout in the title bar acts as the back control.
            case R.id.left_layout:
                goBack();
                break;
        }
    }

    /**
     * 事件与部件分类数据
     *
     */
    public static List<PatSection> getSampleData() {
        // Rows come out in the order header, group items, header, group items: index 0 is 事件, 1 to
        // 6 are its six names, 7 is 部件 and 8 to 12 are its five names, 13 rows in all.
        String[] name1 = {"市容环境", "宣传广告", "施工管理", "界面秩序", "突发事件", "其他事件"};
        String[] name2 = {"公共设施", "交通设施", "市容环境设施", "园林绿化设施", "其他部件"};
        int img1[] = {R.mipmap.p01_47, R.mipmap.p01_48, R.mipmap.p01_49,R.mipmap.p01_50,R.mipmap.p01_51,R.mipmap.p01_52};
        int img2[] = {R.mipmap.p01_53, R.mipmap.p01_54, R.mipmap.p01_55,R.mipmap.p01_56,R.mipmap.p01_57};
        // Only the first name1.length codes are read, so index i pairs name1[i], img1[i] and
        // type1[i]: 市容环境 gets fw1 and 其他事件 gets fw6.
        String type1[] = {"fw1", "fw2", "fw3","fw4","fw5","fw6","fw7","fw8","fw9","fw10","fw11","fw12"};
        // The group restarts at fw1, so 公共设施 at row 8 sends xtype fw1, the same code as 市容环境 at
        // row 1.
        String type2[] = {"fw1", "fw2", "fw3","fw4","fw5","fw6","fw7","fw8","fw9","fw10","fw11","fw12"};
        // A new list is built on every call, so callers never share rows.
        List<PatSection> mData = new ArrayList<>();
        mData.add(new PatSection(true, "事件"));
        for (int i = 0; i < name1.length; i++) {
            mData.add(new PatSection(new
                    PatVideo(img1[i], name1[i],type1[i])));
        }
        mData.add(new PatSection(true, "部件"));
        for (int i = 0; i < name2.length; i++) {
            mData.add(new PatSection(new
                    PatVideo(img2[i], name2[i],type2[i])));
        }
        return mData;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills every @BindView field of this activity.
        ButterKnife.bind(this);
    }
}
