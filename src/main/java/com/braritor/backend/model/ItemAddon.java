/*
 * Gson model of addon entries, each with an id, a name, a description, a price and a status. Name,
 * price and status have setters, so a parsed entry can be edited in place while id and description
 * stay as read.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemAddon {

    @Expose @SerializedName("data") private List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        @Expose @SerializedName("id") private int id;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("description") private String description;
        /**
         * A double that is 0.0 when the key is missing.
         */
        @Expose @SerializedName("price") private double price;
        /**
         * Boxed: an absent "status" stays null, so callers must check before unboxing.
         */
        @Expose @SerializedName("status") private Boolean status;

        public int getId() { return id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getDescription() { return description; }
        public double getPrice() { return price; }
        /**
         * Sets only the local value; any code holding this same object sees the change.
         */
        public void setPrice(double price) { this.price = price; }
        public Boolean getStatus() { return status; }
        public void setStatus(Boolean status) { this.status = status; }
    }
}
