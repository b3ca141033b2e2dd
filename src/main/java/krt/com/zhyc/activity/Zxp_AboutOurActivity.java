/*
 * Static about screen: initTitle puts the title in the shared title bar without its divider, and
 * the only wired click, the left layout, goes back through goBack. The hooks doBusiness and baseH
 * are left empty.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.util.TitleManager;

public class Zxp_AboutOurActivity extends BaseActivity {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;

    @Override
    public int bindLayout() {
        return R.layout.activity_about_our;
    }

    @Override
    public void initView(View view) {
        leftLayout.setOnClickListener(this);
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("关于我们",
                                   ContextCompat.getColor(this, R.color.white), 18);
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View view) {
        // Only left_layout is handled; clicks from any other view fall through the switch and do
        // nothing.
        switch (view.getId()) {
            case R.id.left_layout:
                goBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds leftLayout to the layout's view.
        ButterKnife.bind(this);
    }
}
