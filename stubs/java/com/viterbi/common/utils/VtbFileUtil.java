package com.viterbi.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Stand-in for the maker's library (com.viterbi.common): file locations. */
public class VtbFileUtil {
    /** A folder under shared external storage; not created here. */
    public static String getBaseFilePath(Context context, String dirName) {
        return Environment.getExternalStorageDirectory() + File.separator + dirName;
    }
}
