// Stand-in for the OneSignal SDK: device state kept on the device, no network, and the two deliveries of its service.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignal {

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public interface OSExternalUserIdUpdateCompletionHandler {
        void onSuccess(JSONObject results);

        void onFailure(ExternalIdError error);
    }

    public static class ExternalIdError {
    }

    private static Context appContext;
    private static SharedPreferences prefs;
    private static OSNotificationOpenedHandler openedHandler;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
        if (prefs.getString("user_id", null) == null) {
            // The stub makes up a random user id once and keeps it on the device, whereas the SDK
            // gets its user id from OneSignal's servers.
            prefs.edit().putString("user_id", UUID.randomUUID().toString()).apply();
        }
        prefs.edit().putBoolean("subscribed", true).apply();
    }

    /**
     * The app id is ignored in this stub, whereas in the SDK it names the OneSignal app that the
     * device registers with.
     */
    public static void setAppId(String appId) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static OSDeviceState getDeviceState() {
        if (prefs == null) return null;
        return new OSDeviceState(prefs.getString("user_id", null), prefs.getBoolean("subscribed", false),
                prefs.getBoolean("push_disabled", false),
                NotificationManagerCompat.from(appContext).areNotificationsEnabled());
    }

    public static void pauseInAppMessages(boolean pause) {
        if (prefs != null) prefs.edit().putBoolean("in_app_paused", pause).apply();
    }

    public static void disablePush(boolean disable) {
        if (prefs != null) prefs.edit().putBoolean("push_disabled", disable).apply();
    }

    public static void setExternalUserId(String externalId, OSExternalUserIdUpdateCompletionHandler handler) {
        if (prefs != null) prefs.edit().putString("external_user_id", externalId).apply();
        // The stub only stores the id on the device and always reports success on the main thread,
        // whereas the SDK sends it to OneSignal's servers and can call onFailure.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                handler.onSuccess(new JSONObject().put("success", true).put("external_user_id", externalId));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A notification arrives: the manifest's NotificationServiceExtension gets it, else it is shown unchanged. */
    public static void notificationReceived(Context context, String title, String body, JSONObject additionalData) {
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(context, new OSNotification(title, body, additionalData));
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String extension = meta == null ? null : meta.getString("com.onesignal.NotificationServiceExtension");
            if (extension == null) {
                event.complete(event.getNotification());
                return;
            }
            ((OSRemoteNotificationReceivedHandler) Class.forName(extension).getDeclaredConstructor().newInstance())
                    .remoteNotificationReceived(context, event);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A notification is tapped: the handler set with setNotificationOpenedHandler gets its data. */
    public static void notificationOpened(String title, String body, JSONObject additionalData) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(title, body, additionalData)));
        }
    }
}
