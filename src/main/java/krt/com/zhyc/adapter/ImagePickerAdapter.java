/*
 * Adapter that shows the images in its own list, plus an add cell while the list is under the
 * limit. Each bind works out from the position whether the cell is an image or the trailing add
 * cell, and it wires both click handlers with that cell's position.
 */
package krt.com.zhyc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.util.GlideUtil;

/**
 * 已选图片网格：每张图片带删除按钮，未满 maxImgCount 时末尾显示添加格。
 * 添加格回调 (-1, 0)，图片 (下标, 0)，删除按钮 (下标, 1)。
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {
    private Context mContext;
    private List<ImageItem> mData = new ArrayList<>();
    private int maxImgCount;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int type);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setImages(List<ImageItem> data) {
        // Copies the given list, so later changes to the caller's list show only after another
        // setImages call.
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra cell while below the limit: with a limit of 9, 3 images give 4 cells and 9
        // images give 9.
        return mData.size() < maxImgCount ? mData.size() + 1 : mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The add cell is the one just past the last image; it exists only when getItemCount added
        // it.
        final boolean add = position == mData.size();
        final int pos = add ? -1 : position;
        if (add) {
            holder.ivImg.setImageResource(android.R.drawable.ic_menu_add);
            // Delete is hidden on the add cell, so its type-1 callback cannot be tapped there.
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            GlideUtil.load(mContext, mData.get(position).path, holder.ivImg);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        // Listeners are set on every bind, because recycled holders still carry the handlers of
        // their previous position.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, pos, 0);
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, pos, 1);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
