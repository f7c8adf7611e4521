/*
 * Shows a non-cancelable consent dialog whose two text links and agree/disagree buttons each
 * forward to one callback method.
 */
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.viterbi.common.R;

/** Stand-in for the maker's library (com.viterbi.common): the first-launch consent dialog. */
public class PermissionsDialog {
    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    private final Context context;
    private final Callback callback;

    public PermissionsDialog(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.vtb_dialog_permissions, null);
        view.findViewById(R.id.tv_yinsi).setOnClickListener(v -> callback.onYinsi());
        view.findViewById(R.id.tv_xieyi).setOnClickListener(v -> callback.onXieyi());
        // The buttons dismiss the dialog before their listener runs.
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("同意", (d, w) -> callback.onYes())
                .setNegativeButton("不同意", (d, w) -> callback.onNo())
                .show();
    }
}
