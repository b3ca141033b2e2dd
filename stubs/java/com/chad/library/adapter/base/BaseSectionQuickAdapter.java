// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): adapter with section header rows.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    /**
     * Position indexes mData directly; the library first skips header views and types empty and
     * loading rows apart.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    int layoutFor(int viewType) {
        return viewType == SECTION_HEADER_VIEW ? mSectionHeadResId : mLayoutResId;
    }

    @Override
    void bind(K helper, T item) {
        if (item.isHeader) {
            convertHead(helper, item);
        } else {
            convert(helper, item);
        }
    }
}
