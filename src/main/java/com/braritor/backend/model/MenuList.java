/*
 * Gson model of menu entries: each has an id, a name, a price, a thumbnail string and a status.
 * Only status has a setter, so it is the one field that can be changed after parsing.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuList {

    @Expose @SerializedName("data") private List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        @Expose @SerializedName("id") private int id;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("price") private double price;
        /**
         * Stored exactly as sent; nothing here checks or loads it.
         */
        @Expose @SerializedName("image_thumbnail") private String imageThumbnail;
        /**
         * Boxed, so it is null when the reply has no "status" key.
         */
        @Expose @SerializedName("status") private Boolean status;

        public int getId() { return id; }
        public String getName() { return name; }
        public double getPrice() { return price; }
        public String getImageThumbnail() { return imageThumbnail; }
        public Boolean getStatus() { return status; }
        /**
         * The only mutable field on an entry.
         */
        public void setStatus(Boolean status) { this.status = status; }
    }
}
