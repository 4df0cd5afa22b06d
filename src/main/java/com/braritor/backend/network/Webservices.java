/*
 * Sends GET requests through the AndroidNetworking library and reports each result to an
 * IApiCallback. Every request gets Platform, Software and Version headers from addCommonHeaders
 * plus a bearer token, and runs asynchronously with a JSON object listener. On success the
 * callback receives the parsed JSON; on failure genericErrorHandler reduces the error to one
 * message for errorCallback; alwaysCallback follows in both cases. One shared instance comes from
 * getInstance.
 */
package com.braritor.backend.network;

import android.app.Activity;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.braritor.backend.BuildConfig;
import com.braritor.backend.utilities.AppController;
import com.braritor.backend.utilities.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Webservices {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static Webservices instance  = null;
    public String TAG = "Webservices";

    public static Webservices getInstance(){

        if (instance == null){
            instance = new Webservices();
        }
        return instance;
    }

    private Webservices(){

    }


    /**
     * Mutates and returns the same builder, so the reassignment at call sites is optional.
     */
    private ANRequest.GetRequestBuilder addCommonHeaders(ANRequest.GetRequestBuilder getRequestBuilder) {
        getRequestBuilder
                .addHeaders("Platform", "android")
                .addHeaders("Software", Constants.SOFTWARE_NAME)
                .addHeaders("Version", BuildConfig.VERSION_NAME);
        return getRequestBuilder;
    }

    /**
     * API call to hello api
     */
    public void sayHello(String token, final IApiCallback apiCallback) {

        // This request uses its own client with 15 s timeouts from getOkHttpObject.
        ANRequest.GetRequestBuilder getRequestBuilder = AndroidNetworking.get(Constants.Url_sayhello)
                .addHeaders("Authorization", "Bearer "+token)
                .setTag("say_hello")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(getOkHttpObject());
        getRequestBuilder = addCommonHeaders(getRequestBuilder);
        getRequestBuilder
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "api onResponse: "+ response);

                        // Success then always, each skipped when no callback was passed.
                        if (apiCallback != null){
                            apiCallback.successCallback(response);
                        }
                        if (apiCallback != null){
                            apiCallback.alwaysCallback();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d(TAG, "onError: "+anError);
                        genericErrorHandler(anError, apiCallback);
                        if (apiCallback != null){
                            apiCallback.alwaysCallback();
                        }
                    }
                });
    }


    /**
     * API call to check for an app update
     */
    public void CheckForUpdate(Activity activity, final IApiCallback apiCallback) {

        Log.d(TAG, "*** Check for update");

        // Strips the dots so the version parameter holds digits only; for example 1.2.3 is sent as
        // 123.
        String version = BuildConfig.VERSION_NAME.replace(".","");
        // The token is read at call time, so a token changed later applies to the next check.
        String token = AppController.getInstance().getUserToken();

        // Unlike sayHello, no custom client is set, so the library's default OkHttp client is
        // used.
        ANRequest.GetRequestBuilder getRequestBuilder = AndroidNetworking.get(Constants.Url_checkUpdate)
                .addQueryParameter("software", Constants.SOFTWARE_NAME)
                .addQueryParameter("version", version)
                .addHeaders("Authorization", "Bearer " + token)
                .setTag("test")
                .setPriority(Priority.HIGH);
        getRequestBuilder = addCommonHeaders(getRequestBuilder);
        getRequestBuilder
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "api onResponse: "+ response);

                        if (apiCallback != null){
                            apiCallback.successCallback(response);
                        }
                        if (apiCallback != null){
                            apiCallback.alwaysCallback();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d(TAG, "onError: "+anError);
                        genericErrorHandler(anError, apiCallback);
                        if (apiCallback != null){
                            apiCallback.alwaysCallback();
                        }
                    }
                });

    }


    /**
     * A new OkHttpClient is built on every call, so clients are not shared between requests.
     */
    private OkHttpClient getOkHttpObject() {
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        return okHttpClient;
    }

    /**
     * Each path ends in exactly one errorCallback when a callback is given: the parsed server
     * message, the error detail, or the fallback text.
     */
    private void genericErrorHandler(ANError anError, IApiCallback apiCallback) {

        String errorMessage = "Something went wrong";

        try {
            String errorString = anError.getErrorDetail();    //connectionError, parseError, requestCancelledError
            String errorBody = anError.getErrorBody();
            // A response body takes priority over the error detail; it is read as JSON whose data
            // array's first object holds an error string, so {"data":[{"error":"Invalid token"}]}
            // yields Invalid token.
            if (errorBody != null ){
                JSONObject obj     = new JSONObject(errorBody);
                // A missing or non-array data key, an empty array, or a body that is not JSON
                // raises JSONException, which ends in the fallback message below.
                JSONArray dataArr = obj.getJSONArray("data");

                if(dataArr != null){
                    errorMessage = dataArr.getJSONObject(0).getString("error");
                }
                if (apiCallback != null){
                    apiCallback.errorCallback(anError, errorMessage);
                }
                return;

            }else if (errorString != null){

                // Only connectionError is reworded; any other detail reaches the callback as the
                // raw detail string.
                if (errorString.equals("connectionError")){
                    errorString = "Can't Connect. Please check your internet connection.";
                }
                if (apiCallback != null){
                    apiCallback.errorCallback(anError, errorString);
                }
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached after a JSONException or when both body and detail are null, sending the generic
        // message.
        if (apiCallback != null){
            apiCallback.errorCallback(anError, errorMessage);
        }
    }
}
