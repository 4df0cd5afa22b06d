/*
 * Gson reads today's orders from the response's "data" array. Each order keeps its id, customer
 * name, time and reference number exactly as sent, along with its discount flag, payment method
 * and tag. Callers read every value through the getters.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodayOrders {

    @Expose @SerializedName("data") private List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        @Expose @SerializedName("id") private int id;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("time") private String time;
        @Expose @SerializedName("reference_number") private String referenceNumber;
        @Expose @SerializedName("is_discounted") private boolean isDiscounted;
        @Expose @SerializedName("payment_method") private String paymentMethod;
        @Expose @SerializedName("special_tag") private String specialTag;
        /**
         * The status arrives as a JSON object rather than a string, so it maps onto the nested
         * Status class, whose only mapped key is "name". A missing object leaves this null, and a
         * caller reading getStatus().getName() must allow for that.
         */
        @Expose @SerializedName("status") private Status status;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getTime() { return time; }
        public String getReferenceNumber() { return referenceNumber; }
        public boolean getIsDiscounted() { return isDiscounted; }
        public String getPaymentMethod() { return paymentMethod; }
        public String getSpecialTag() { return specialTag; }
        public Status getStatus() { return status; }

        public static class Status {
            @Expose @SerializedName("name") private String name;

            public String getName() { return name; }
        }
    }
}
