/*
 * Foreground service that cannot be bound. Each start command creates its low-importance channel,
 * where the platform supports channels, and posts an ongoing notification with id 1 through
 * startForeground. That id differs from the one Notifications uses, so both notifications can show
 * at once.
 */
package com.ixtemex.recording.utils.recorder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

/**
 * Foreground service (type mediaProjection) kept running while the recording page is open.
 */
public class MediaService extends Service {
    private static final String CHANNEL = "MediaService";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start the service, not bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        // Channels exist from API 26. Creating a channel that already exists with the same values
        // does nothing, so repeated starts are harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "录屏服务", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setSmallIcon(android.R.drawable.presence_video_online)
                .setContentTitle("录屏服务运行中")
                .setOngoing(true)
                .build();
        // The foreground service type argument exists from API 29 and must match the type declared
        // for the service.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(1, notification);
        }
        // The system does not recreate the service if its process is killed.
        return START_NOT_STICKY;
    }
}
