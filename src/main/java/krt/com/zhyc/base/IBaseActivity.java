/*
 * Hooks that a BaseActivity subclass supplies: onCreate calls bindLayout, initTitle, initView and
 * doBusiness in that order, viewClick gets debounced clicks, and baseH gets every baseHandler
 * message.
 */
package krt.com.zhyc.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

public interface IBaseActivity {
    /**
     * 获取布局文件
     * @return 布局文件id
     */
    int bindLayout();

    /**
     * 初始化title
     */
    void initTitle();

    /**
     * 初始化View
     */
    void initView(View view);
    /**
     * 业务操作
     */
    void doBusiness(Context mContext, Bundle savedInstanceState);

    /**
     * 点击事件
     */
    void viewClick(View view);

    void baseH(Message msg);
}
