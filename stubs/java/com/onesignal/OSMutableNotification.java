// Stand-in for OneSignal's OSMutableNotification: a copy of a notification that takes an extender.
package com.onesignal;

import androidx.core.app.NotificationCompat;

public class OSMutableNotification extends OSNotification {

    OSMutableNotification(OSNotification notification) {
        super(notification.title, notification.body, notification.additionalData);
        extender = notification.extender;
    }

    public void setExtender(NotificationCompat.Extender extender) {
        this.extender = extender;
    }
}
