/*
 * Gson reads the wallet balance from the response's "data" array.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletBalance {

    @Expose @SerializedName("data") private List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        /**
         * The amount is a boxed Double, so a missing or null amount stays null rather than 0.
         * Unboxing it without a check would throw.
         */
        @Expose @SerializedName("amount") private Double amount;

        public Double getAmount() { return amount; }
    }
}
