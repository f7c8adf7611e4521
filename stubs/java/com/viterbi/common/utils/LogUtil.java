package com.viterbi.common.utils;

import android.util.Log;

/** Stand-in for the maker's library (com.viterbi.common): logging. */
public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
