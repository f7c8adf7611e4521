package com.viterbi.common.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Stand-in for the maker's library (com.viterbi.common): row holder with view helpers. */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public void setText(int id, CharSequence text) {
        getTextView(id).setText(text);
    }

    public void setImageResource(int id, int res) {
        getImageView(id).setImageResource(res);
    }

    public void setImageByUrlHasTag(Context context, int id, String path, RequestOptions options) {
        ImageView iv = getImageView(id);
        Glide.with(context).load(path).apply(options).into(iv);
        iv.setTag(path);
    }
}
