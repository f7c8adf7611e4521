package com.ixtemex.recording.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileUtils {

    /** A folder under shared external storage; callers create it when needed. */
    public static String getBaseFilePath(Context context, String dirName) {
        return Environment.getExternalStorageDirectory() + File.separator + dirName;
    }

    /** True when the whole file was copied. */
    public static boolean copyFile(String src, String dst) {
        try {
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** True when the file no longer exists afterwards. */
    public static boolean delete(String path) {
        File file = new File(path);
        return file.delete() || !file.exists();
    }

    /** Renames within the same folder; returns the new path, or "" when that name is taken or the rename fails. */
    public static String reName(String path, String newName) {
        File file = new File(path);
        File dst = new File(file.getParentFile(), newName);
        if (dst.exists() || !file.renameTo(dst)) return "";
        return dst.getPath();
    }

    /** Size of a file or of a folder's files, in B (1), KB (2), MB (3) or GB (4), two decimals. */
    public static double getFileOrFilesSize(String path, int sizeType) {
        double size = sizeOf(new File(path)) / Math.pow(1024, sizeType - 1);
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += sizeOf(f);
            }
        }
        return size;
    }
}
