/*
 * Declares the vendor REST endpoints as Retrofit methods; Retrofit generates the implementation,
 * and each method returns an unexecuted Call that the caller runs with execute or enqueue. Apart
 * from login, every request carries the Authorization header exactly as the caller passes it in
 * bearerToken. Paths are relative, so they resolve against the Retrofit instance's base URL, and
 * Map or model bodies are serialized by that instance's converter. Typed responses map onto model
 * classes, while two writes return a raw ResponseBody.
 */
package com.braritor.backend.network;

import com.braritor.backend.model.APIResponse;
import com.braritor.backend.model.BlockList;
import com.braritor.backend.model.Categories;
import com.braritor.backend.model.ItemAddon;
import com.braritor.backend.model.ItemChoice;
import com.braritor.backend.model.ItemDetails;
import com.braritor.backend.model.MenuList;
import com.braritor.backend.model.OrderDetails;
import com.braritor.backend.model.OrdersHistory;
import com.braritor.backend.model.RestaurantDetails;
import com.braritor.backend.model.Reviews;
import com.braritor.backend.model.TodayOrders;
import com.braritor.backend.model.TopupLink;
import com.braritor.backend.model.UpdateNotificationModel;
import com.braritor.backend.model.WalletBalance;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiServiceInterface {

    // Login api
    @POST("api/web/v1/vendors/login")
    Call<APIResponse> login(@Body Map<String, String> requestBody);

    @GET("api/web/v1/vendors/reviews")
    Call<Reviews> getReviews(@Header("Authorization") String bearerToken);

    /**
     * The only endpoint with a fixed Content-Type header from Headers; on a body-less GET it
     * simply travels with the request.
     */
    @GET("api/web/v1/vendors/profile")
    @Headers({"Content-Type: application/json"})
    Call<RestaurantDetails> getRestaurantDetails(@Header("Authorization") String bearerToken);

    /**
     * Returns the raw ResponseBody, which the caller must read and close; the Object-valued Map
     * lets mixed value types go into one JSON body.
     */
    @PUT("api/web/v1/vendors/profile")
    Call<ResponseBody> updateRestaurantDetails(@Header("Authorization") String bearerToken,
                                               @Body Map<String, Object> requestBody);

    @POST("api/web/v1/vendors/reply-review")
    Call<APIResponse> replyReview(@Header("Authorization") String bearerToken,
                                  @Body Map<String, String> requestBody);

    /**
     * Pages the report by an int offset, sent as the offset query parameter.
     */
    @GET("api/web/v1/vendors/orders-report")
    Call<OrdersHistory> getOrdersHistory(@Header("Authorization") String bearerToken,
                                         @Query("offset") int offset);


    @GET("api/web/v1/vendors/orders/{id}")
    Call<OrderDetails> getOrderDetails(
            @Header("Authorization") String bearerToken,
            @Path("id") int orderId
    );
    /**
     * Shares its path with getOrderDetails; the verb and body decide whether the order is read or
     * changed.
     */
    @PUT("api/web/v1/vendors/orders/{id}")
    Call<ResponseBody> updateOrderStatus(@Header("Authorization") String bearerToken,
                                         @Path("id") int orderId,
                                         @Body Map<String, String> requestBody);

    @POST("api/web/v1/vendors/logout")
    Call<APIResponse> logout(@Header("Authorization") String bearerToken,
                             @Body Map<String, String> requestBody);

    @GET("api/web/v1/vendors/blacklisted-clients")
    Call<BlockList> getBlockList(@Header("Authorization") String bearerToken);

    /**
     * Blocking and the list read share one path, told apart by POST versus GET, while unblocking
     * uses DELETE with the entry id.
     */
    @POST("api/web/v1/vendors/blacklisted-clients")
    Call<APIResponse> blockUser(
            @Header("Authorization") String bearerToken,
            @Body Map<String, String> body
    );
    @DELETE("api/web/v1/vendors/blacklisted-clients/{id}")
    Call<APIResponse> unBlockUser(
            @Header("Authorization") String bearerToken,
            @Path("id") int id
    );

    @GET("api/web/v1/vendors/wallet")
    Call<WalletBalance> getWalletBalance(@Header("Authorization") String bearerToken);


    /**
     * The amount goes in a Map with Double values, so it serializes as a JSON number, not a
     * string.
     */
    @POST("api/web/v1/vendors/wallet")
    Call<TopupLink> createTopupLink(@Header("Authorization") String bearerToken,
                                    @Body Map<String, Double> requestBody);

    /**
     * All four values are appended as query parameters; limit is a String passed through verbatim,
     * and pending becomes the text true or false.
     */
    @GET("api/web/v1/vendors/orders")
    Call<TodayOrders> getTodayOrders(@Header("Authorization") String bearerToken,
                                     @Query("date") String date,
                                     @Query("limit") String limit,
                                     @Query("pending") boolean pending,
                                     @Query("page") int page);

    @GET("api/web/v1/vendors/menu-items/{id}")
    Call<ItemDetails> getItemDetails(@Header("Authorization") String bearerToken,
                                     @Path("id") int id);

    @GET("api/web/v1/vendors/add-on")
    Call<ItemAddon> getItemAddons(@Header("Authorization") String bearerToken);

    @GET("api/web/v1/vendors/item-choices")
    Call<ItemChoice> getItemChoices(@Header("Authorization") String bearerToken);

    /**
     * Same PUT path as updateMenuItemStatus: this one sends the full ItemDetails.Data model, that
     * one only a Boolean map, so only the body differs between the two updates.
     */
    @PUT("api/web/v1/vendors/menu-items/{id}")
    Call<APIResponse> updateItemDetails(
            @Header("Authorization") String bearerToken,
            @Path("id") int id,
            @Body ItemDetails.Data itemDetails);

    @POST("api/web/v1/vendors/menu-items")
    Call<APIResponse> addNewItem(@Header("Authorization") String bearerToken,
                                 @Body ItemDetails.Data itemModel);


    @GET("api/web/v1/vendors/menu")
    Call<Categories> getCategories(@Header("Authorization") String bearerToken);

    /**
     * Reads menu/{id}, the same resource that updateCategory and deleteCategory target.
     */
    @GET("api/web/v1/vendors/menu/{id}")
    Call<MenuList> getMenuList(@Header("Authorization") String bearerToken,
                               @Path("id") int id);

    /**
     * The type segment picks the collection under vendors, so one method creates several kinds of
     * option; Retrofit URL-encodes type before inserting it.
     */
    @POST("api/web/v1/vendors/{type}")
    Call<APIResponse> createOption(
            @Header("Authorization") String bearerToken,
            @Path("type") String type,
            @Body Map<String, String> body
    );

    @PUT("api/web/v1/vendors/menu-items/{id}")
    Call<APIResponse> updateMenuItemStatus(@Header("Authorization") String bearerToken,
                                           @Path("id") int id,
                                           @Body Map<String, Boolean> requestBody);

    @DELETE("api/web/v1/vendors/menu-items/{id}")
    Call<APIResponse> deleteMenuItem(@Header("Authorization") String bearerToken, @Path("id") int id);

    /**
     * Pairs with createOption and updateOption: the same type string plus an id addresses one
     * existing entry.
     */
    @DELETE("api/web/v1/vendors/{type}/{id}")
    Call<APIResponse> deleteOption(
            @Header("Authorization") String bearerToken,
            @Path("type") String type,
            @Path("id") int id
    );

    @PUT("api/web/v1/vendors/{type}/{id}")
    Call<APIResponse> updateOption(
            @Header("Authorization") String bearerToken,
            @Path("type") String type,
            @Path("id") int id,
            @Body Map<String, Object> requestBody
    );

    /**
     * Sends no body, only the Authorization header.
     */
    @POST("api/web/v1/vendors/notifications")
    Call<APIResponse> testNotificationData(@Header("Authorization") String bearerToken);

    @PUT("api/web/v1/vendors/notifications")
    Call<APIResponse> updateNotificationData(@Header("Authorization") String bearerToken, @Body UpdateNotificationModel notificationModel);


    /**
     * Categories live under the menu path: POST creates, PUT on menu/{id} updates, DELETE on it
     * removes, and getCategories lists them with GET.
     */
    @POST("api/web/v1/vendors/menu")
    Call<APIResponse> createCategory(@Header("Authorization") String bearerToken, @Body Map<String, String> body);

    @PUT("api/web/v1/vendors/menu/{id}")
    Call<APIResponse> updateCategory(@Header("Authorization") String bearerToken,
                                     @Path("id") int categoryId,
                                     @Body Map<String, Object> requestBody);

    @DELETE("api/web/v1/vendors/menu/{id}")
    Call<APIResponse> deleteCategory(@Header("Authorization") String bearerToken,
                                     @Path("id") int categoryId);

}
