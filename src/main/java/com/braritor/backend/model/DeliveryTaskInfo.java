/*
 * Holds one delivery task's courier and rider details as plain strings, filled from JSON through
 * Gson and read back through getters and setters. Each field's JSON key matches its Java name, as
 * the SerializedName annotations state.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryTaskInfo {

    /**
     * Expose only matters when the Gson instance excludes unannotated fields; every field here
     * carries it, so all eight are read and written either way.
     */
    @Expose
    @SerializedName("courier_provider_id")
    private String courier_provider_id;

    @Expose
    @SerializedName("courier_name")
    private String courier_name;

    @Expose
    @SerializedName("task_id")
    private String task_id;

    @Expose
    @SerializedName("rider_name")
    private String rider_name;

    @Expose
    @SerializedName("rider_phone")
    private String rider_phone;

    @Expose
    @SerializedName("rider_plate")
    private String rider_plate;

    @Expose
    @SerializedName("rider_status")
    private String rider_status;

    @Expose
    @SerializedName("track_url")
    private String track_url;

    /**
     * Accessors do no validation or conversion, so a key absent from the JSON leaves its field,
     * and the getter's result, null.
     */
    public String getCourier_provider_id() { return courier_provider_id; }
    public void setCourier_provider_id(String courier_provider_id) { this.courier_provider_id = courier_provider_id; }

    public String getCourier_name() {   return courier_name;   }
    public void setCourier_name(String courier_name) { this.courier_name = courier_name; }

    public String getTask_id() {  return task_id; }
    public void setTask_id(String task_id) { this.task_id = task_id; }

    public String getRider_name() {  return rider_name; }
    public void setRider_name(String rider_name) { this.rider_name = rider_name; }

    public String getRider_phone() { return rider_phone; }
    public void setRider_phone(String rider_phone) { this.rider_phone = rider_phone; }

    public String getRider_plate() { return rider_plate; }
    public void setRider_plate(String rider_plate) { this.rider_plate = rider_plate; }

    public String getRider_status() { return rider_status; }
    public void setRider_status(String rider_status) { this.rider_status = rider_status; }

    public String getTrack_url() { return track_url; }
    public void setTrack_url(String track_url) { this.track_url = track_url; }

}
