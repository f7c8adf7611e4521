/*
 * Static helpers that load a thumbnail bitmap from a video or image file, hide the soft keyboard,
 * and format milliseconds as HH:MM:SS for the time labels used by the recording, trimming and
 * capture code.
 */
package com.ixtemex.recording.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

public class VTBStringUtils {

    /** A video's frame (isVideo) or the decoded image; null when there is none. */
    public static Bitmap getBitmap(Context context, String path, boolean isVideo) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        if (!isVideo) return BitmapFactory.decodeFile(path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // With no time argument, the retriever picks a representative frame itself.
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            // Runs after the return value is computed, so the retriever is released on both the
            // success and the failure path.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static void closeSoftKeyboard(Context context) {
        if (!(context instanceof Activity)) return;
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** 65000 -> "00:01:05". */
    public static String millisecondsConvertToHMS(long ms) {
        long s = ms / 1000;
        // Hours do not wrap, they only widen: 3,725,999 ms gives "01:02:05" and 360,000,000 ms
        // gives "100:00:00". Leftover milliseconds are dropped.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
