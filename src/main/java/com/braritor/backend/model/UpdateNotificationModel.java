/*
 * Carries one value under the JSON key "uuid", set through its only accessor, setUuid.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateNotificationModel {

    @Expose @SerializedName("uuid") private String uuid;

    public void setUuid(String uuid) { this.uuid = uuid; }
}
