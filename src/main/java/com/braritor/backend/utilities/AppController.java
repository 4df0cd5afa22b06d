/*
 * Application subclass that, once onCreate has run, exposes itself through getInstance and keeps
 * the user token and restaurant details in the private preferences file "db". It also records the
 * current activity in a static field through its own lifecycle callbacks. It sets up OneSignal so
 * that tapping a notification whose extra data has action "order" opens OrderDetailsActivity for
 * that order id. getInstance and the preference accessors rely on onCreate having set mInstance
 * and editor first.
 */
package com.braritor.backend.utilities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.braritor.backend.model.RestaurantDetails;
import com.braritor.backend.ui.orderDetails.OrderDetailsActivity;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AppController extends Application implements Application.ActivityLifecycleCallbacks {
    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    private static AppController mInstance;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Set when an activity is created, started or resumed, and cleared on pause; stop and destroy
     * leave it alone. Going from A to B, A's pause sets it to null, then B's create, start and
     * resume set it to B, so it is null only in the gap between them.
     */
    public static Activity foregroundActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        sharedPreferences = getSharedPreferences("db", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();


        // Registering itself makes the onActivity* methods below receive every activity's
        // lifecycle events.
        registerActivityLifecycleCallbacks(this);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        OneSignal.setNotificationOpenedHandler(result -> {
            JSONObject data = result.getNotification().getAdditionalData();
            try {
                // getString throws JSONException when "action", or "id" below, is missing or has
                // the wrong type; the catch prints it and no screen opens.
                String action = data.getString("action");
                if(action.equals("order")){
                    int id = data.getInt("id");

                    Intent intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                    // Starting an activity from the application context, outside any activity,
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Constants.INTENT_ID, id);
                    startActivity(intent);
                    Timber.e(String.valueOf(id));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });




    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }


    public void setUserToken(String token) {
        // commit writes synchronously, so the token is saved when this returns;
        // setRestaurantDetails uses apply, which writes in the background.
        editor.putString("userToken", token)
                .commit();
    }


    public String getUserToken() {
        return sharedPreferences.getString("userToken", null);
    }

    public void setRestaurantDetails(RestaurantDetails.Data data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString("restaurantDetails", json);
        editor.apply();
    }

    public RestaurantDetails.Data getRestaurantDetails() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("restaurantDetails", "");
        return gson.fromJson(json, RestaurantDetails.Data.class);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        foregroundActivity = activity;

        Log.d("", "*** Action onActivityCreated: " + activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        foregroundActivity = activity;

        Log.d("", "*** Action onActivityStarted: " + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foregroundActivity = activity;

        Log.d("", "*** Action onActivityResumed: " + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        foregroundActivity = null;
        Log.d("", "*** Action onActivityPaused: " + activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
