// Stand-in for OneSignal's OSDeviceState: a snapshot of the state kept on the device.
package com.onesignal;

public class OSDeviceState {

    private final String userId;
    private final boolean subscribed;
    private final boolean pushDisabled;
    private final boolean notificationsEnabled;

    OSDeviceState(String userId, boolean subscribed, boolean pushDisabled, boolean notificationsEnabled) {
        this.userId = userId;
        this.subscribed = subscribed;
        this.pushDisabled = pushDisabled;
        this.notificationsEnabled = notificationsEnabled;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * This is always null in this stub, whereas the SDK returns the device's push token once it
     * has registered.
     */
    public String getPushToken() {
        return null;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isPushDisabled() {
        return pushDisabled;
    }

    public boolean areNotificationsEnabled() {
        return notificationsEnabled;
    }
}
