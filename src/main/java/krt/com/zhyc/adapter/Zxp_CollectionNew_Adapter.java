/*
 * Fills item_new rows with each collected news entry's source, title and publish time.
 */
package krt.com.zhyc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.bean.Collection_News;

/**
 * 包名  krt.com.zhyc.adapter
 * 描述 收藏新闻
 */

public class Zxp_CollectionNew_Adapter extends BaseQuickAdapter<Collection_News.DataBean, BaseViewHolder> {

    public Zxp_CollectionNew_Adapter(@Nullable List<Collection_News.DataBean> data) {
        super(R.layout.item_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collection_News.DataBean item) {
        // Newlines are removed from the source and title, so "A\nB" shows as "AB". Both must be
        // non-null, because replace is called on them.
        helper.setText(R.id.zxp_new_from, item.getSource().replace("\n", ""));
        helper.setText(R.id.zxp_news_title, item.getTitle().replace("\n", ""));
        helper.setText(R.id.zxp_new_date, item.getPublishTime());
    }

}
