package com.viterbi.common.widget.dialog;

/** Stand-in for the maker's library (com.viterbi.common): holds the confirm dialog's listener (see DialogUtil). */
public class ConfirmDialog {
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
