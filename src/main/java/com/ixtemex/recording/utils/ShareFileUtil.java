/*
 * Hands a file or bitmap to one specific messaging app with an ACTION_SEND intent. Each public
 * method first checks that the target package is installed and shows a toast if it is not. send()
 * then wraps the file in a FileProvider content URI, limits the intent to that package and starts
 * it. An instance holds only the application context, and getInstance builds a new one on every
 * call.
 */
package com.ixtemex.recording.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Sends a file straight to WeChat or QQ through the app's FileProvider.
 */
public class ShareFileUtil {
    /**
     * Package names, used both for the install check and to limit the intent to that app.
     */
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private final Context context;

    private ShareFileUtil(Context context) {
        this.context = context;
    }

    public static ShareFileUtil getInstance(Context context) {
        return new ShareFileUtil(context.getApplicationContext());
    }

    public void shareWechatFriend(File file) {
        // Treats the file as an image.
        shareWechatFriend(file, true);
    }

    public void shareWechatFriend(File file, boolean isImage) {
        if (installed(WECHAT, "未安装微信")) {
            send(file, isImage ? "image/*" : "video/*", WECHAT);
        }
    }

    /** Saves the bitmap as a PNG in the cache dir, then sends it. */
    public void shareImageToQQ(Bitmap bitmap) {
        if (bitmap == null || !installed(QQ, "未安装QQ")) return;
        // Fixed name in the cache dir, so each share overwrites the file from the previous one.
        File file = new File(context.getCacheDir(), "share_qq.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        send(file, "image/png", QQ);
    }

    public void shareImageToQQ(File file) {
        if (!installed(QQ, "未安装QQ")) return;
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        send(file, mime == null ? "*/*" : mime, QQ);
    }

    private boolean installed(String pkg, String missingText) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is the
            // not-installed case.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, missingText, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void send(File file, String mime, String pkg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mime);
        // The authority must match the provider declared for this app, and the file must lie in
        // one of its configured paths, or getUriForFile throws IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        // The read grant lets the receiving app open the content URI. NEW_TASK is needed because
        // the context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(pkg);
        context.startActivity(intent);
    }
}
