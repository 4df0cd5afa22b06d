/*
 * Gson model of past orders: each entry has the customer username, status, money amounts, courier,
 * payment method, creation time and reference number, read only through getters.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrdersHistory {

    @Expose @SerializedName("data") private List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        @Expose @SerializedName("username") private String username;
        @Expose @SerializedName("status") private String status;
        /**
         * Sub-total and commission arrive as strings, while fees, tax, discount and total are
         * doubles. Mixing them needs a parse first.
         */
        @Expose @SerializedName("sub_total") private String subTotal;
        @Expose @SerializedName("commission_amount") private String commissionAmount;
        /**
         * Getters for these two fields keep the underscore, as in getCourier_name and
         * getPayment_method.
         */
        @Expose @SerializedName("courier_name") private String courier_name;
        @Expose @SerializedName("delivery_fee") private double deliveryFee;
        @Expose @SerializedName("gst_amount") private double gstAmount;
        @Expose @SerializedName("discount_amount") private double discountAmount;
        @Expose @SerializedName("total") private double total;
        @Expose @SerializedName("payment_method") private String payment_method;
        /**
         * Kept as the raw string; no date parsing happens here.
         */
        @Expose @SerializedName("created_at") private String createdAt;
        @Expose @SerializedName("reference_number") private String referenceNumber;

        public String getUsername() { return username; }
        public String getStatus() { return status; }
        public String getSubTotal() { return subTotal; }
        public String getCommissionAmount() { return commissionAmount; }
        public String getCourier_name() { return courier_name; }
        public double getDeliveryFee() { return deliveryFee; }
        /**
         * Returns the gst_amount value.
         */
        public double getGSTAmount() { return gstAmount; }
        public double getDiscountAmount() { return discountAmount; }
        public double getTotal() { return total; }
        public String getPayment_method() { return payment_method; }
        public String getCreatedAt() { return createdAt; }
        public String getReferenceNumber() { return referenceNumber; }
    }
}
