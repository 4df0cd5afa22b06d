/*
 * Gson maps a response's "data" array onto a list of review entries, each JSON key matched to its
 * field by @SerializedName. Callers read the values only through the getters, since no setters
 * exist.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Reviews {

    @Expose @SerializedName("data") private List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        @Expose @SerializedName("id") private int id;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("title") private String title;
        @Expose @SerializedName("comment") private String comment;
        @Expose @SerializedName("created_at") private String createdAt;
        /**
         * Rank is a float, so a JSON number such as 4.5 keeps its fraction. A missing key leaves
         * it at 0.
         */
        @Expose @SerializedName("rank") private float rank;
        @Expose @SerializedName("reply") private String reply;
        /**
         * A missing key leaves this false.
         */
        @Expose @SerializedName("reply_verified") private boolean replyVerified;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getTitle() { return title; }
        public String getComment() { return comment; }
        public String getCreatedAt() { return createdAt; }
        public float getRank() { return rank; }
        public String getReply() { return reply; }
        public boolean getReplyVerified() { return replyVerified; }
    }
}
