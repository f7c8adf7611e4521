package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the maker's library (com.viterbi.common): whether the user agreed to the privacy policy. */
public class SharedPreferencesUtil {
    private static final String KEY = "agree_privacy";

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("vtb_common", Context.MODE_PRIVATE);
    }

    public static boolean getArgeePrivacy(Context c) {
        return prefs(c).getBoolean(KEY, false);
    }

    public static void setArgeePrivacy(Context c, boolean agree) {
        prefs(c).edit().putBoolean(KEY, agree).apply();
    }
}
