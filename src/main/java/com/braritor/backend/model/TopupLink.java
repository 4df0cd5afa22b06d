/*
 * Gson reads the top-up links from the "data" array. Each entry's "Url" key, with its capital U,
 * fills the public Url field.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopupLink {

    @Expose @SerializedName("data") private List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        @Expose @SerializedName("Url") public String Url;
    }
}
