/*
 * Fills each row of a list of ImageEntity items with a center-cropped image loaded from the item's
 * path, the item's name, and a selection marker. The isShow flag, set through setShow, decides
 * whether the marker is visible on every row. Each item's isSe picks the checked or the unchecked
 * icon for that marker.
 */
package com.ixtemex.recording.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.ixtemex.recording.R;
import com.ixtemex.recording.entitys.ImageEntity;

import java.util.List;

public class ImageAdapter extends BaseRecylerAdapter<ImageEntity> {
    private Context context;
    private boolean isShow;
    public ImageAdapter(Context context, List<ImageEntity> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The options are built again for each row. The error drawable also serves as the
        // placeholder, so a pending load and a failed load show the same image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context, R.id.iv_list_bg, mDatas.get(position).getPath(), options);
        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        if (isShow){
            holder.getImageView(R.id.iv_se).setVisibility(View.VISIBLE);
        }else {
            holder.getImageView(R.id.iv_se).setVisibility(View.GONE);
        }
        // The icon is set in both branches, so a recycled holder never keeps the previous item's
        // state.
        if (mDatas.get(position).isSe()){
            holder.setImageResource(R.id.iv_se,R.mipmap.ic_se);
        }else {
            holder.setImageResource(R.id.iv_se,R.mipmap.ic_se_un);
        }
    }

    /**
     * Only stores the flag; a row shows the change the next time convert runs for it.
     */
    public void setShow(boolean show) {
        isShow = show;
    }
}
