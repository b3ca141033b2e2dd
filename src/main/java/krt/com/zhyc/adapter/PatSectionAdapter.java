/*
 * Sectioned adapter for PatSection items: header rows show item.header, and content rows show the
 * wrapped PatVideo's name and image.
 */
package krt.com.zhyc.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.bean.PatSection;
import krt.com.zhyc.bean.PatVideo;

/**
 * 包名  krt.com.zhyc.adapter
 * 描述  视频适配器
 */

public class PatSectionAdapter extends BaseSectionQuickAdapter<PatSection, BaseViewHolder> {


    /**
     * The caller supplies both layouts: the content row first, then the section header.
     */
    public PatSectionAdapter(int layoutResId, int sectionHeadResId, List<PatSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PatSection item) {
        helper.setText(R.id.header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatSection item) {
        PatVideo video = item.t;
        helper.setText(R.id.item_title, video.getName());
        // getImg must return a drawable resource id, because setImageResource takes an int.
        helper.setImageResource(R.id.item_img, video.getImg());
        // Stores the video's type as the tag of rlayout, so code holding that view can read it
        // back with getTag.
        helper.setTag(R.id.rlayout, video.getType());

    }
}
