package com.viterbi.basecore;

import android.content.Context;

/** Stand-in for the maker's ad and statistics SDK (com.viterbi.basecore): starts nothing. */
public class VTBCore {
    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public static void init(Context context, String channel, VTBCoreInitCallback cb) {
        if (cb != null) cb.initFinish();
    }
}
