/*
 * Gson model of restaurant settings: contact details, images, ordering flags, delivery duration,
 * fee and minimum order, opening and ordering hours, delivery service, payment methods and areas.
 * Every value is read only through getters.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantDetails {

    @Expose @SerializedName("data") private List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("email") private String email;
        @Expose @SerializedName("phone_number") private String phoneNumber;
        @Expose @SerializedName("image") private String image;
        @Expose @SerializedName("image_background") private String imageBackground;
        /**
         * Primitive booleans, so a missing key reads as false rather than null.
         */
        @Expose @SerializedName("only_online_menu") private boolean onlyOnlineMenu;
        @Expose @SerializedName("disable_ordering") private boolean disableOrdering;
        /**
         * An int that defaults to 0 when absent. The unit is not set by this code.
         */
        @Expose @SerializedName("delivery_duration") private int deliveryDuration;
        /**
         * Money values are doubles and read 0.0 when their key is missing.
         */
        @Expose @SerializedName("minimum_order_amount") private double minimumOrderAmount;
        @Expose @SerializedName("delivery_fee") private double deliveryFee;
        /**
         * Opening, closing and ordering times stay as strings. No time format is parsed or checked
         * here.
         */
        @Expose @SerializedName("working_opening_hours") private String workingOpeningHours;
        @Expose @SerializedName("working_closing_hours") private String workingClosingHours;
        @Expose @SerializedName("time_order_open") private String timeOrderOpen;
        @Expose @SerializedName("time_order_close") private String timeOrderClose;
        @Expose @SerializedName("selected_delivery_service") private String selectedDeliveryService;
        /**
         * A list of objects that each carry only a name. It is null, not empty, when
         * "payment_method" is missing.
         */
        @Expose @SerializedName("payment_method") private List<PaymentMethod> paymentMethod;
        @Expose @SerializedName("areas") private List<Area> areas;

        public String getName() { return name; }
        public String getEmail() { return email; }
        public String getPhoneNumber() { return phoneNumber; }
        public String getImage() { return image; }
        public String getImageBackground() { return imageBackground; }
        public boolean isOnlyOnlineMenu() { return onlyOnlineMenu; }
        public boolean getDisableOrdering() { return disableOrdering; }
        public int getDeliveryDuration() { return deliveryDuration; }
        public double getMinimumOrderAmount() { return minimumOrderAmount; }
        public double getDeliveryFee() { return deliveryFee; }
        public String getWorkingOpeningHours() { return workingOpeningHours; }
        public String getWorkingClosingHours() { return workingClosingHours; }
        public String getTimeOrderOpen() { return timeOrderOpen; }
        public String getTimeOrderClose() { return timeOrderClose; }
        public String getSelectedDeliveryService() { return selectedDeliveryService; }
        public List<PaymentMethod> getPaymentMethod() { return paymentMethod; }
        public List<Area> getAreas() { return areas; }

        /**
         * A separate nested type from the PaymentMethod in OrderDetails, with the same single name
         * field.
         */
        public static class PaymentMethod {
            @Expose @SerializedName("name") private String name;

            public String getName() { return name; }
        }

        /**
         * Each area entry holds only a name. This type is separate from the Area nested in
         * OrderDetails.
         */
        public static class Area {
            @Expose @SerializedName("name") private String name;

            public String getName() { return name; }
        }
    }
}
