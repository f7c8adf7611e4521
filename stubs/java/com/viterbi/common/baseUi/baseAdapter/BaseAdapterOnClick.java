package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

/** Stand-in for the maker's library (com.viterbi.common): a tap on a control inside a list row. */
public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object o);
}
