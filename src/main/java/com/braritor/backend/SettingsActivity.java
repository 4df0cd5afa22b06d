/*
 * Shows push-notification status through the OneSignal SDK and reports the device's OneSignal user
 * id to the backend. On creation it wires its buttons and silently runs SetupAndEnableOneSignal.
 * That method initializes OneSignal, turns push on and sends the user id with the stored bearer
 * token. The setup button does the same with a confirmation toast and then refreshes the status
 * labels. showAppSettings reads OneSignal's device state and the system notification settings into
 * Yes/No labels, and it runs on every onResume. Long-pressing the id label copies it to the
 * clipboard and reveals the send-notification button.
 */
package com.braritor.backend;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.braritor.backend.model.UpdateNotificationModel;
import com.braritor.backend.utilities.AppController;
import com.braritor.backend.utilities.Constants;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class SettingsActivity extends BaseActivity {
    private Button btn_setup;
    private Button btn_sendNotification;
    private Button btn_appSettings;
    private TextView txt_playerId;
    private TextView txt_os_enabled;
    private TextView txt_os_subscribed;
    private TextView txt_os_push_enabled;
    private TextView txt_app_notification_enabled;

    private SQLiteDatabase mdb;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        btn_setup = findViewById(R.id.btn_setup);
        btn_sendNotification = findViewById(R.id.btn_send_notification);
        btn_appSettings = findViewById(R.id.btn_appSettings);
        txt_playerId = findViewById(R.id.lbl_playerId);
        txt_os_enabled = findViewById(R.id.lbl_onesignal_enabled);
        txt_os_subscribed = findViewById(R.id.lbl_onesignal_subscribed);
        txt_os_push_enabled = findViewById(R.id.lbl_onesignal_push_enabled);
        txt_app_notification_enabled = findViewById(R.id.lbl_app_notification_enabled);

        // Copies only when the label has text, and a successful copy also makes the
        // send-notification button visible. Returning true consumes the long press.
        txt_playerId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (!txt_playerId.getText().toString().isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("playerid", txt_playerId.getText());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(SettingsActivity.this, "...", Toast.LENGTH_SHORT).show();
                    btn_sendNotification.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        btn_appSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ShowAppNotificationSettings();
            }
        });
        // Runs setup with a confirmation toast and then refreshes the labels right away, without
        // waiting for the asynchronous request to finish.
        btn_setup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SetupAndEnableOneSignal(true, true);
                showAppSettings();
            }
        });
        // A long press instead sets the OneSignal external user id to the current date.
        btn_setup.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                SetExternalPlayerId(true);
                return true;
            }
        });
        btn_sendNotification.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Posts to the same URL that SetupAndEnableOneSignal uses for its PUT, with the
                // bearer token but no body. Only a failure produces feedback. Returning false
                // leaves the long press unconsumed.
                String userToken = AppController.getInstance().getUserToken();
                String requestTag = "test uuid";
                ANRequest request = AndroidNetworking.post(Constants.Url_updateNotificationData)
                        .addHeaders("Authorization", "Bearer " + userToken)
                        .setTag(requestTag)
                        .setPriority(Priority.HIGH)
                        .build();

                request.getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }

                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(getApplicationContext(), "Error ...", Toast.LENGTH_SHORT).show();
                    }
                });
                return false;
            }
        });

        // Setup runs here without a confirmation toast. Any exception is printed, and the screen
        // still opens.
        try {
            SetupAndEnableOneSignal(true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Formats the current time as eight digits, year then month then day, in the default locale,
     * and sends that to OneSignal as the external user id. It returns true at once, before the
     * completion handler reports success or failure.
     */
    private boolean SetExternalPlayerId(Boolean OneTime) {
        Log.d("TAG", "*** Start doing external id");
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String formattedDate = df.format(currentTime);

        OneSignal.setExternalUserId(formattedDate, new OneSignal.OSExternalUserIdUpdateCompletionHandler() {
            @Override
            public void onSuccess(JSONObject results) {
                Toast.makeText(SettingsActivity.this, "Date is updated", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(OneSignal.ExternalIdError error) {
                Log.d("TAG", "*** Failed");
            }
        });
        return true;
    }

    /**
     * Refreshing here keeps the labels current after the user comes back from the system
     * notification settings opened by ShowAppNotificationSettings.
     */
    @Override
    protected void onResume() {
        super.onResume();

        showAppSettings();
    }

    /**
     * The device state is read before initWithContext, so the user id sent comes from that earlier
     * snapshot. After that, OneSignal is initialized with the app id, in-app messages are resumed
     * and push is re-enabled, whatever the arguments are.
     */
    private void SetupAndEnableOneSignal(Boolean updateUuid, final Boolean ShowConfirmation) {
        OSDeviceState status = OneSignal.getDeviceState();
        OneSignal.initWithContext(this);
        OneSignal.setAppId(AppController.ONESIGNAL_APP_ID);
        OneSignal.pauseInAppMessages(false);
        OneSignal.disablePush(false);

        String userId = status.getUserId();

        String userToken = AppController.getInstance().getUserToken();
        // The PUT goes out only when updateUuid is true, a user token exists and the OneSignal id
        // is non-empty. Otherwise the method ends without a request.
        if (userToken != null && updateUuid) {
            if (userId != null && userId.length() > 0)
            {
                UpdateNotificationModel updateUuidClass = new UpdateNotificationModel();
                updateUuidClass.setUuid(userId);

                String requestTag = "update uuid";
                ANRequest request = AndroidNetworking.put(Constants.Url_updateNotificationData)
                        .addHeaders("Authorization", "Bearer " + userToken)
                        .addBodyParameter(updateUuidClass)
                        .setTag(requestTag)
                        .setPriority(Priority.HIGH)
                        .build();
                request.getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The silent call from onCreate passes false, so it shows no success
                        // toast.
                        if (ShowConfirmation)
                            Toast.makeText(getApplicationContext(), "Notifications updated", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ANError error) {
                        // The error toast is posted through runOnUiThread, so it is shown on the
                        // main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Error ...", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * The intent carries both the app_package/app_uid extras and EXTRA_APP_PACKAGE, so settings
     * screens that read either form can find this app.
     */
    private void ShowAppNotificationSettings() {
        Intent intent = new Intent();

        intent.putExtra("app_package", this.getPackageName());
        intent.putExtra("app_uid", this.getApplicationInfo().uid);

        intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.getPackageName());

        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        startActivity(intent);
    }

    /**
     * Each flag becomes Yes or No. Push allowed is the inverse of isPushDisabled, and the last
     * label comes from areNotificationsEnabled below rather than from OneSignal.
     */
    void showAppSettings() {
        OSDeviceState status = OneSignal.getDeviceState();

        String userId = status.getUserId();

        Boolean isNotificationEnabled = status.areNotificationsEnabled();
        Boolean isSubscribed = status.isSubscribed();
        Boolean isPushAllowed = !status.isPushDisabled();
        Boolean isAppNotificationAllowed = areNotificationsEnabled(SettingsActivity.this);

        txt_playerId.setText(userId);
        txt_os_enabled.setText(isNotificationEnabled ? "Yes" : "No");
        txt_os_subscribed.setText((isSubscribed) ? "Yes" : "No");
        txt_os_push_enabled.setText((isPushAllowed) ? "Yes" : "No");
        txt_app_notification_enabled.setText((isAppNotificationAllowed) ? "Yes" : "No");


        String pushToken = status.getPushToken();
        Log.d("TAG", "*** [OneSignal Notifications Enabled: " + isNotificationEnabled + "] user id: [" + userId + "] subscribed: [" + isSubscribed + "] Push Enabled: [" + isPushAllowed + "] token: " + pushToken);
    }

    /**
     * On API 26 and above this returns false if notifications are off for the app. Otherwise it
     * checks every channel, so one channel at IMPORTANCE_LOW makes the result false, while an app
     * with no channels gets true.
     */
    public boolean areNotificationsEnabled(Context context) {
        // O = 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (!notificationManager.areNotificationsEnabled()) {
                return false;
            }

            // Any channel below default importance counts as disabled
            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getImportance() < NotificationManager.IMPORTANCE_DEFAULT) {
                    return false;
                }
            }
            return true;
        } else {
            // Execution will only reach this point on devices with API < 26.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }
}
