/*
 * Launch screen that forces light mode and then starts two independent requests. SayHello copies
 * support phone, AI-comment and pay-button flags, plus notification texts, from the first data
 * element into static fields in Constants. CheckForUpdate reads a result string: "maintenance"
 * shows a blocking dialog, "update" sends the user to the store, and anything else calls
 * startBusiness. startBusiness opens the main screen or the login screen depending on whether a
 * token is stored. Nothing orders the two requests, so navigation can happen before the hello
 * response arrives. Errors and unparseable update responses fall through to startBusiness, and
 * hello errors are ignored.
 */
package com.braritor.backend.ui.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.androidnetworking.error.ANError;
import com.braritor.backend.BaseActivity;
import com.braritor.backend.R;
import com.braritor.backend.databinding.ActivitySplashBinding;
import com.braritor.backend.network.IApiCallback;
import com.braritor.backend.network.Webservices;
import com.braritor.backend.ui.MainActivity;
import com.braritor.backend.ui.login.LoginActivity;
import com.braritor.backend.utilities.AppController;
import com.braritor.backend.utilities.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so this activity is created with the light theme already in
        // force.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SayHello(this);
        CheckForUpdate(this);
    }

    private void CheckForUpdate(Activity context) {
        Webservices.getInstance().CheckForUpdate(this, new IApiCallback() {
            @Override
            public void successCallback(JSONObject response) {
                try {
                    // Only the first element of data is read. A missing array, element or key
                    // throws JSONException, which is handled below by moving on.
                    JSONObject item = (JSONObject) response.getJSONArray("data").get(0);
                    String result = item.getString("result"), extra = item.getString("extra");

                    // The comparison ignores case. The dialog shows the server's extra text, and
                    // Close finishes the activity and exits the process.
                    if (result.toLowerCase().equalsIgnoreCase("maintenance")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.InMaintenance);
                        builder.setMessage(extra);

                        builder.setPositiveButton(R.string.Close, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                context.finish();
                                System.exit(0);
                            }
                        });

                        Dialog mDialog = builder.create();
                        // Touches outside the dialog do not dismiss it.
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.show();
                    } else if (result.toLowerCase().equalsIgnoreCase("update")) {
                        Log.d("log", "*** there is update");
                        // The raw result string is also shown briefly as a toast.
                        Toast.makeText(context, result, Toast.LENGTH_LONG).show();

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.NewUpdateAvailableTitle);
                        builder.setMessage(R.string.NewUpdateAvailableMessage);

                        builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

                                String webStoreUrl = "https://play.google.com/store/apps/details?id=" + appPackageName;
                                String marketUrl = "market://details?id=" + appPackageName;

                                try {
                                    // Tries the store app's market scheme first. If no activity
                                    // handles it, ActivityNotFoundException falls back to the web
                                    // store page.
                                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                                    startActivity(viewIntent);
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(webStoreUrl)));
                                }

                                // Closes the splash without starting another screen.
                                finish();
                            }
                        });

                        Dialog updateDialog = builder.create();
                        updateDialog.setCanceledOnTouchOutside(false);
                        // Back closes the splash as Update does, instead of leaving it blank.
                        updateDialog.setOnCancelListener(dialog -> finish());
                        updateDialog.show();
                    } else {
                        Log.d("log", "*** there is no update");
                        Log.d("log", "*** Start Business");
                        // Any other result, including an empty one, means the app proceeds
                        // normally.
                        startBusiness();
                    }
                } catch (JSONException e) {
                    // A malformed update response is treated as "no update".
                    startBusiness();
                    e.printStackTrace();
                }
            }

            @Override
            public void errorCallback(ANError error, String message) {
                // A failed update check also proceeds, so the app still opens without network.
                startBusiness();
            }

            @Override
            public void alwaysCallback() {

            }
        });
    }

    private void SayHello(Activity context) {

        String userToken = AppController.getInstance().getUserToken();

        Webservices.getInstance().sayHello(userToken,new IApiCallback() {
            @Override
            public void successCallback(JSONObject response) {
                try {
                    JSONArray data = response.getJSONArray("data") ;
                    // An empty array leaves Constants untouched.
                    if (data == null || data.length() == 0 ){
                        return;
                    }
                    String Support_Phone_Number = ((JSONObject)data.get(0)).getString("support_phone");
                    Boolean Show_Auto_Gen_Comments = ((JSONObject) data.get(0)).getBoolean("ai_comment");
                    Boolean ShowPayButton = ((JSONObject)data.get(0)).getBoolean("show_pay_button");

                    JSONArray Notifs = ((JSONObject)data.get(0)).getJSONArray("notifications");
                    // Entries are appended without clearing, so each run of this screen adds to
                    // any already present.
                    for (int i = 0; i < Notifs.length(); i++) {
                        // On API 24 and above each notification is parsed as HTML into
                        // NotificationList. On older versions the raw string goes into
                        // NotificationListText, so readers must pick the list that matches the
                        // version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Constants.NotificationList.add(Html.fromHtml(Notifs.get(i).toString(), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            Constants.NotificationListText.add(Notifs.get(i).toString());
                        }
                    }
                    // Assigned after all fields are read. A parse error before this point leaves
                    // all three values unchanged.
                    Constants.Support_Phone_Number = Support_Phone_Number;
                    Constants.ShowAutoGenComments = Show_Auto_Gen_Comments;
                    Constants.ShowPayButton = ShowPayButton;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void alwaysCallback() {

            }

            // Errors are ignored, so Constants keep whatever values they already had.
            @Override
            public void errorCallback(ANError error, String message) {

            }
        });
    }

    public void startBusiness() {
        Intent intent;
        String userToken = AppController.getInstance().getUserToken();
        // Only the presence of a stored token is checked, not whether the server still accepts it.
        if (userToken != null) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();

    }
}
