/*
 * Gson model of a category list: each entry has an id, a name, an item count and a status flag.
 * Name and status can be changed in place on a parsed entry.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Categories {

    @Expose @SerializedName("data") private List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        @Expose @SerializedName("id") private int id;
        @Expose @SerializedName("name") private String name;
        /**
         * A missing key leaves 0.
         */
        @Expose @SerializedName("total_items") private int totalItems;
        /**
         * Boxed, so status stays null when the key is absent, unlike the int fields, which fall
         * back to 0.
         */
        @Expose @SerializedName("status") private Boolean status;

        public int getId() { return id; }
        public String getName() { return name; }
        /**
         * Changes only this object; nothing here sends the new value anywhere.
         */
        public void setName(String name) { this.name = name; }
        public int getTotalItems() { return totalItems; }
        public Boolean getStatus() { return status; }
        public void setStatus(Boolean status) { this.status = status; }
    }
}
