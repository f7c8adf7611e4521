/*
 * Posts and updates one ongoing notification with id 0x1fff showing the elapsed recording time,
 * plus a Stop action whose PendingIntent broadcasts ACTION_STOP to this app's own package. The
 * builder is made on the first recording() call and kept, so later calls only change the text.
 * clear() drops the builder and cancels the notification, so the next recording() builds it again.
 * Both methods hold the object's lock while reading and changing builder and shownSeconds.
 */
package com.ixtemex.recording.utils.recorder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixtemex.recording.ui.mime.main.fra.OneMainFragment;
import com.ixtemex.recording.utils.VTBStringUtils;

/**
 * The ongoing "recording" notification, with a Stop action that broadcasts OneMainFragment.ACTION_STOP.
 */
public class Notifications {
    private static final int ID = 0x1fff;
    private static final String CHANNEL = "Recording";
    private final Context context;
    private final NotificationManager manager;
    private Notification.Builder builder;
    /**
     * -1 matches no real second, so the first call after construction or after clear() always
     * posts.
     */
    private long shownSeconds = -1;

    public Notifications(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "录屏", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /** Shows or updates the notification; called per video frame, it re-posts only when the second changes. */
    public synchronized void recording(long elapsedMs) {
        long s = elapsedMs / 1000;
        // 1200 ms and then 1900 ms are both second 1, so the second call returns here; 2000 ms
        // posts again.
        if (builder != null && s == shownSeconds) {
            return;
        }
        shownSeconds = s;
        if (builder == null) {
            // setPackage makes the broadcast explicit, so only this app receives it.
            Intent stop = new Intent(OneMainFragment.ACTION_STOP).setPackage(context.getPackageName());
            PendingIntent pi = PendingIntent.getBroadcast(context, 1, stop,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            builder = (Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context))
                    .setSmallIcon(android.R.drawable.presence_video_online)
                    .setContentTitle("正在录屏")
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .addAction(new Notification.Action.Builder(android.R.drawable.ic_media_pause, "停止", pi).build());
        }
        manager.notify(ID, builder.setContentText("录制中 " + VTBStringUtils.millisecondsConvertToHMS(elapsedMs)).build());
    }

    public synchronized void clear() {
        builder = null;
        shownSeconds = -1;
        manager.cancel(ID);
    }
}
