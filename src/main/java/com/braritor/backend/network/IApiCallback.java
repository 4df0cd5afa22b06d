/*
 * Three hooks per Webservices request: success or error first, then always.
 */
package com.braritor.backend.network;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface IApiCallback {



    void successCallback(JSONObject jsonObject);

    void errorCallback(ANError anError, String message);

    void alwaysCallback();



}
