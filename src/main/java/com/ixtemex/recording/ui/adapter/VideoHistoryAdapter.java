/*
 * Fills each row for a VideoHistoryEntity with its name, size, duration, formatted creation time
 * and a rounded thumbnail built from the item's path. A tap on iv_other flips the item's showEdit
 * flag and redraws that row, which shows or hides ll_edit. Six text views (tv_clip, tv_export,
 * tv_edit, tv_share, tv_delete, tv_edit_name) all forward to the one BaseAdapterOnClick with the
 * tapped view, the position and the item. The receiver therefore tells the actions apart by the
 * view it gets.
 */
package com.ixtemex.recording.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.ixtemex.recording.R;
import com.ixtemex.recording.entitys.VideoHistoryEntity;
import com.ixtemex.recording.utils.VTBStringUtils;
import com.ixtemex.recording.utils.VTBTimeUtils;

import java.util.List;

public class VideoHistoryAdapter extends BaseRecylerAdapter<VideoHistoryEntity> {
    private Context context;
    private BaseAdapterOnClick onClick;
    /**
     * onClick may be null; each action listener checks it first and then does nothing.
     */
    public VideoHistoryAdapter(Context context, List<VideoHistoryEntity> mDatas, int mLayoutId, BaseAdapterOnClick onClick) {
        super(context, mDatas, mLayoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        holder.setText(R.id.tv_size,mDatas.get(position).getSize());
        holder.setText(R.id.tv_duration,mDatas.get(position).getDuration());
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
        // Glide's RoundedCorners takes the corner radius in pixels, so the thumbnail corners are
        // rounded by 40 px.
        RoundedCorners corners = new RoundedCorners(40);
        RequestOptions options = RequestOptions.bitmapTransform(corners)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide loads whatever VTBStringUtils.getBitmap returns for the item's path, applies the
        // rounding and caches with DiskCacheStrategy.ALL.
        Glide.with(context)
                .load(VTBStringUtils.getBitmap(context,mDatas.get(position).getPath(),true))
                .apply(options)
                .into(holder.getImageView(R.id.iv_head));

        holder.getImageView(R.id.iv_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the item rather than the view, so the open state survives view
                // recycling. notifyItemChanged reruns convert for just this row, which then
                // applies the flag below.
                mDatas.get(position).setShowEdit(!mDatas.get(position).isShowEdit());
                notifyItemChanged(position);
            }
        });
        // Visibility is set in both branches on every bind, because a recycled holder may carry
        // the previous item's panel state.
        if (mDatas.get(position).isShowEdit()){
            holder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.ll_edit).setVisibility(View.GONE);
        }
        // Each bind replaces the listener, so a recycled holder does not keep the handler of its
        // old row. The item is read from mDatas at tap time.
        holder.getTextView(R.id.tv_clip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    onClick.baseOnClick(v,position,mDatas.get(position));
                }
            }
        });
        holder.getTextView(R.id.tv_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    onClick.baseOnClick(v,position,mDatas.get(position));
                }
            }
        });
        holder.getTextView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    onClick.baseOnClick(v,position,mDatas.get(position));
                }
            }
        });
        holder.getTextView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    onClick.baseOnClick(v,position,mDatas.get(position));
                }
            }
        });
        holder.getTextView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    onClick.baseOnClick(v,position,mDatas.get(position));
                }
            }
        });
        holder.getTextView(R.id.tv_edit_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    onClick.baseOnClick(v,position,mDatas.get(position));
                }
            }
        });
    }
}
