/*
 * Focusable white popup that sends both share rows' taps to one listener and shows below an
 * anchor.
 */
package com.viterbi.common.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.viterbi.common.R;

/** Stand-in for the maker's library (com.viterbi.common): share popup with WeChat and QQ rows. */
public class RewritePopwindow extends PopupWindow {
    public RewritePopwindow(Context context, View.OnClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.vtb_pop_share, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.ll_wechat).setOnClickListener(listener);
        getContentView().findViewById(R.id.ll_qq).setOnClickListener(listener);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
