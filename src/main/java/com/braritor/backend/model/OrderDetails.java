/*
 * Describes orders as nested JSON: each Data entry carries an order's status, reference, type,
 * money amounts, payment method, voucher, customer with address, delivery info and line items, and
 * each line item holds its own addon and choice lists. Gson fills every level by reflection from
 * the snake_case keys. Nothing here computes or checks a value, so totals, fees and discounts are
 * exactly what the reply held. An absent object or list comes back null, not empty, so callers
 * need null checks at each level.
 */
package com.braritor.backend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetails {

    @Expose @SerializedName("data") private List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        @Expose @SerializedName("id") private int id;
        /**
         * Status, order type and table number are plain strings. No set of allowed values is
         * enforced here.
         */
        @Expose @SerializedName("status") private String status;
        @Expose @SerializedName("reference_number") private String referenceNumber;
        @Expose @SerializedName("order_type") private String orderType;
        @Expose @SerializedName("table_number") private String tableNumber;
        @Expose @SerializedName("note") private String note;
        /**
         * A single object holding only a name.
         */
        @Expose @SerializedName("payment_method") private PaymentMethod paymentMethod;
        /**
         * Maps one object with a code and an amount, not a list. A JSON array under "vouchers"
         * would make Gson throw JsonSyntaxException.
         */
        @Expose @SerializedName("vouchers") private Vouchers vouchers;
        /**
         * These doubles read 0 when their key is missing, so a missing amount looks the same as a
         * real zero.
         */
        @Expose @SerializedName("discount_amount") private double discountAmount;
        @Expose @SerializedName("order_gst_fee") private double orderGstFee;
        @Expose @SerializedName("delivery_fee") private double deliveryFee;
        @Expose @SerializedName("total") private double total;
        /**
         * Read separately from "total". For example, with a total of 20.0 and a voucher amount of
         * 5.0, nothing here subtracts one from the other; the value is whatever the reply carried.
         */
        @Expose @SerializedName("total_with_voucher") private double totalWithVoucher;
        @Expose @SerializedName("customer_details") private CustomerDetails customerDetails;
        @Expose @SerializedName("delivery_task_info") private DeliveryTaskInfo deliveryTaskInfo;
        @Expose @SerializedName("order_items") private List<OrderItem> orderItems;

        public int getId() { return id; }
        public String getStatus() { return status; }
        public String getReferenceNumber() { return referenceNumber; }
        public String getOrderType() { return orderType; }
        public String getTableNumber() { return tableNumber; }
        public String getNote() { return note; }
        public PaymentMethod getPaymentMethod() { return paymentMethod; }
        public Vouchers getVouchers() { return vouchers; }
        public double getDiscountAmount() { return discountAmount; }
        public double getOrderGstFee() { return orderGstFee; }
        public double getDeliveryFee() { return deliveryFee; }
        public double getTotal() { return total; }
        public double getTotalWithVoucher() { return totalWithVoucher; }
        public CustomerDetails getCustomerDetails() { return customerDetails; }
        public DeliveryTaskInfo getDeliveryTaskInfo() { return deliveryTaskInfo; }
        /**
         * Null, not an empty list, when "order_items" is absent.
         */
        public List<OrderItem> getOrderItems() { return orderItems; }

        public static class PaymentMethod {
            @Expose @SerializedName("name") private String name;

            public String getName() { return name; }
        }

        public static class Vouchers {
            @Expose @SerializedName("code") private String code;
            @Expose @SerializedName("amount") private double amount;

            public String getCode() { return code; }
            public double getAmount() { return amount; }
        }

        public static class CustomerDetails {
            @Expose @SerializedName("id") private int id;
            @Expose @SerializedName("name") private String name;
            @Expose @SerializedName("phone_number") private String phoneNumber;
            @Expose @SerializedName("address") private Address address;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getPhoneNumber() { return phoneNumber; }
            public Address getAddress() { return address; }

            /**
             * Every address part is a String. A postcode such as 018956 therefore keeps its
             * leading zero.
             */
            public static class Address {
                @Expose @SerializedName("google_address") private String googleAddress;
                @Expose @SerializedName("floor_unit") private String floorUnit;
                @Expose @SerializedName("building_name") private String buildingName;
                @Expose @SerializedName("street_no") private String streetNo;
                @Expose @SerializedName("postcode") private String postcode;
                @Expose @SerializedName("company") private String company;
                @Expose @SerializedName("label") private String label;
                /**
                 * A nested object that carries only the area's name.
                 */
                @Expose @SerializedName("area") private Area area;

                public String getGoogleAddress() { return googleAddress; }
                public String getFloorUnit() { return floorUnit; }
                public String getBuildingName() { return buildingName; }
                public String getStreetNo() { return streetNo; }
                public String getPostcode() { return postcode; }
                public String getCompany() { return company; }
                public String getLabel() { return label; }
                public Area getArea() { return area; }

                public static class Area {
                    @Expose @SerializedName("name") private String name;

                    public String getName() { return name; }
                }
            }
        }

        /**
         * One line of an order: name, note, string price, integer quantity, and separate lists of
         * addons and choices.
         */
        public static class OrderItem {
            @Expose @SerializedName("name") private String name;
            @Expose @SerializedName("note") private String note;
            /**
             * Held as a String, unlike the double prices of addons and choices, so it must be
             * parsed before any arithmetic.
             */
            @Expose @SerializedName("price") private String price;
            /**
             * 0 when the key is missing.
             */
            @Expose @SerializedName("quantity") private int quantity;
            @Expose @SerializedName("addons") private List<Addon> addons;
            /**
             * Inside OrderItem this name resolves to the nested OrderItem.ItemChoice, which
             * shadows the top-level ItemChoice of the same package. The two classes have different
             * fields.
             */
            @Expose @SerializedName("item_choices") private List<ItemChoice> itemChoices;

            public String getName() { return name; }
            public String getNote() { return note; }
            public String getPrice() { return price; }
            public int getQuantity() { return quantity; }
            public List<Addon> getAddons() { return addons; }
            public List<ItemChoice> getItemChoices() { return itemChoices; }

            /**
             * Each addon has its own price and quantity, separate from the parent item's.
             */
            public static class Addon {
                @Expose @SerializedName("name") private String name;
                @Expose @SerializedName("price") private double price;
                @Expose @SerializedName("quantity") private int quantity;

                public String getName() { return name; }
                public double getPrice() { return price; }
                public int getQuantity() { return quantity; }
            }

            public static class ItemChoice {
                @Expose @SerializedName("name") private String name;
                @Expose @SerializedName("price") private double price;

                public String getName() { return name; }
                public double getPrice() { return price; }
            }
        }
    }
}
