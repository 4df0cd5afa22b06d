/*
 * Gson model for a reply whose "data" list holds entries of id, name and reason, readable only
 * through getters.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlockList {

    @Expose @SerializedName("data") private List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        /**
         * A missing "id" key leaves 0, which cannot be told apart from a real id of 0.
         */
        @Expose @SerializedName("id") private int id;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("reason") private String reason;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getReason() { return reason; }
    }
}
