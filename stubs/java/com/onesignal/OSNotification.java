// Stand-in for OneSignal's OSNotification: title, body and additional data of a notification.
package com.onesignal;

import androidx.core.app.NotificationCompat;

import org.json.JSONObject;

public class OSNotification {

    /**
     * Title and body are stored here with no getTitle or getBody, which OneSignal's OSNotification
     * offers, so only the additional data can be read back through this stub.
     */
    final String title;
    final String body;
    final JSONObject additionalData;
    NotificationCompat.Extender extender;

    OSNotification(String title, String body, JSONObject additionalData) {
        this.title = title;
        this.body = body;
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }

    public OSMutableNotification mutableCopy() {
        return new OSMutableNotification(this);
    }
}
