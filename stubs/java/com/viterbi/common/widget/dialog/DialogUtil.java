/*
 * Shows a two-button alert; the title is set only when non-empty.
 */
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/** Stand-in for the maker's library (com.viterbi.common): common dialogs. */
public class DialogUtil {
    public static void showConfirmRreceiptDialog(Context context, String title, String message, ConfirmDialog.OnDialogClickListener l) {
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", (d, w) -> l.confirm())
                .setNegativeButton("取消", (d, w) -> l.cancel());
        if (!TextUtils.isEmpty(title)) b.setTitle(title);
        b.show();
    }
}
