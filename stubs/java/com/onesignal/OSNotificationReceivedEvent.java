// Stand-in for OneSignal's OSNotificationReceivedEvent: complete(...) posts the notification with the system.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class OSNotificationReceivedEvent {

    private static final String CHANNEL_ID = "onesignal_default";
    private static int lastId;

    private final Context context;
    private final OSNotification notification;

    OSNotificationReceivedEvent(Context context, OSNotification notification) {
        this.context = context;
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public void complete(OSNotification shown) {
        if (shown == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The small icon here is a fixed platform icon, whereas the OneSignal SDK uses the app's
        // own notification icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(shown.title)
                .setContentText(shown.body)
                .setAutoCancel(true);
        if (shown.extender != null) builder.extend(shown.extender);
        synchronized (OSNotificationReceivedEvent.class) {
            manager.notify(++lastId, builder.build());
        }
    }
}
