/*
 * Fills each item_cdznews_layout row from a P10014Bean.DataBean: title, source with a "来源" prefix,
 * publish time, and a photo loaded through GlideUtil.
 */
package krt.com.zhyc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.bean.P10014Bean;
import krt.com.zhyc.util.GlideUtil;

public class CdzNewsListAdapter extends BaseQuickAdapter<P10014Bean.DataBean, BaseViewHolder> {
    public CdzNewsListAdapter(@Nullable List data) {
        super(R.layout.item_cdznews_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, P10014Bean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // String concatenation turns a null source into "来源null".
        helper.setText(R.id.tv_ly,"来源" + item.getSource());
        helper.setText(R.id.tv_time,item.getPublishTime());
        ImageView imag = helper.getView(R.id.img_dt);
        String url = item.getPhoto();
        // The photo URL and R.mipmap.pt02_11 are handed to GlideUtil.loadWithMemory along with the
        // target ImageView.
        GlideUtil.loadWithMemory(mContext,url,R.mipmap.pt02_11,imag);
    }
}
