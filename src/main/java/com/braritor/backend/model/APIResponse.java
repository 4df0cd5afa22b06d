/*
 * Maps a reply holding a success flag, a message and a list of Data entries, each with an auth_key
 * and an error string; Gson fills the fields by reflection from the keys named in @SerializedName.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIResponse {

    /**
     * Boxed, so a reply without "success" leaves null, and unboxing getSuccess() in a condition
     * would then throw.
     */
    @Expose @SerializedName("success") private Boolean success;
    @Expose @SerializedName("message") private String message;
    @Expose @SerializedName("data") private List<Data> data;

    public Boolean getSuccess() { return success; }
    public String getMessage() { return message; }
    public List<Data> getData() { return data; }

    public static class Data {
        @Expose @SerializedName("auth_key") private String authKey;
        @Expose @SerializedName("error") private String error;

        public String getAuthKey() { return authKey; }
        public String getError() { return error; }
    }
}
