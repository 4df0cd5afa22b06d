/*
 * OneSignal hook that runs as each remote notification arrives: it gives a copy of the
 * notification the app's orange accent color, hands that copy back so it is shown, then plays the
 * app's own sound.
 */
package com.braritor.backend.utilities;

import android.content.Context;
import android.media.MediaPlayer;

import com.braritor.backend.R;
import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        OSNotification notification = notificationReceivedEvent.getNotification();
        OSMutableNotification mutableNotification = notification.mutableCopy();

        // The extender edits the system notification builder before the notification is displayed.
        mutableNotification.setExtender(builder -> builder
                .setColor(context.getResources().getColor(R.color.orange)));

        // complete tells OneSignal to go on with display using the modified copy rather than the
        // original.
        notificationReceivedEvent.complete(mutableNotification);

        // The custom sound plays for every received notification, separately from the
        // notification's own display; the player is released when the sound ends.
        MediaPlayer mp = MediaPlayer.create(context, R.raw.new_customize_sound);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }
}
