// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): adapter binding a list to one row layout, with item clicks, load-more paging and item animations.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable, mLoading, mLoadMoreEnd;
    private int mAnimationType;
    private int mLastPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    int layoutFor(int viewType) {
        return mLayoutResId;
    }

    void bind(K helper, T item) {
        convert(helper, item);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutFor(viewType), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        bind(holder, mData.get(position));
        // Fires on binding the last data row, as no load-more footer row exists; the library
        // requests more when binding its own footer view.
        if (position == mData.size() - 1 && mRequestLoadMoreListener != null && mLoadMoreEnable && !mLoading && !mLoadMoreEnd) {
            mLoading = true;
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts data rows only; the library adds header, footer, empty and load-more views.
        return mData.size();
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        View v = holder.itemView;
        v.animate().cancel();
        v.setTranslationX(0f);
        int position = holder.getLayoutPosition();
        // Any non-zero type slides in from the right, whereas the library picks alpha, scale or
        // slide effects by type.
        if (mAnimationType == 0 || position <= mLastPosition) {
            return;
        }
        mLastPosition = position;
        // The app asks only for 5, sliding in from the right.
        v.setTranslationX(v.getRootView().getWidth());
        v.animate().translationX(0f).setDuration(300).start();
    }

    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mLoading = false;
        mLoadMoreEnd = false;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    public void loadMoreFail() {
        mLoading = false;
    }

    public void loadMoreEnd() {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
