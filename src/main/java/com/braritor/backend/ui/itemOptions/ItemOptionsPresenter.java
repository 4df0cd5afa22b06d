/*
 * Sends the add-on and choice requests to the backend through Retrofit and reports each outcome to
 * its View. Every method builds a service from ApiClient, adds a bearer header from the token held
 * by AppController, and queues the call, so results arrive later through the View methods instead
 * of as return values. The type string picks the endpoint. getOptions fetches choices only for
 * "Choices" and add-ons for anything else. Delete, update and create use the "add-on" path only
 * for "Addons" and "item-choices" for any other value.
 */
package com.braritor.backend.ui.itemOptions;

import com.braritor.backend.model.APIResponse;
import com.braritor.backend.model.ItemAddon;
import com.braritor.backend.model.ItemChoice;
import com.braritor.backend.network.ApiClient;
import com.braritor.backend.network.ApiServiceInterface;
import com.braritor.backend.utilities.AppController;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ItemOptionsPresenter {

    /**
     * The receiver of every result; it is the presenter's only state and is set once in the
     * constructor.
     */
    private View mView;

    /**
     * Each request ends in one call to the matching method, made from either onResponse or
     * onFailure.
     */
    public interface View {
        /**
         * Only the list for the requested type is set. On error both are null and message carries
         * the HTTP reason phrase or the exception text.
         */
        void onGetOptions(List<ItemChoice.Data> choiceItems, List<ItemAddon.Data> addonItems, String message);

        void onDeleteOption(boolean isSuccess, String message);

        void onUpdateOption(boolean isSuccess, String message);

        void onCreateOption(boolean isSuccess, String message);
    }


    ItemOptionsPresenter(View view) {
        this.mView = view;
    }

    public void getOptions(String type) {
        ApiServiceInterface mService = ApiClient.getClient().create(ApiServiceInterface.class);

        if (type.equals("Choices")) {
            mService.getItemChoices("Bearer " + AppController.getInstance().getUserToken()).enqueue(new Callback<ItemChoice>() {
                @Override
                public void onResponse(@NotNull Call<ItemChoice> call, @NotNull Response<ItemChoice> response) {
                    if (response.isSuccessful()) {
                        // The choice list is passed first and the add-on list is null, which tells
                        // the activity which list it got.
                        mView.onGetOptions(response.body().getData(), null, null);
                    } else {
                        // On a non-2xx reply both lists are null and the message is the HTTP
                        // reason phrase.
                        mView.onGetOptions(null, null, response.message());
                        Timber.e(response.message());
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ItemChoice> call, @NotNull Throwable t) {
                    Timber.e(t);
                    mView.onGetOptions(null, null, t.getMessage());
                }
            });
        } else {
            mService.getItemAddons("Bearer " + AppController.getInstance().getUserToken()).enqueue(new Callback<ItemAddon>() {
                @Override
                public void onResponse(@NotNull Call<ItemAddon> call, @NotNull Response<ItemAddon> response) {
                    if (response.isSuccessful()) {
                        mView.onGetOptions(null, response.body().getData(), null);
                    } else {
                        mView.onGetOptions(null, null, response.message());
                        Timber.e(response.message());
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ItemAddon> call, @NotNull Throwable t) {
                    Timber.e(t);
                    mView.onGetOptions(null, null, t.getMessage());
                }
            });
        }
    }

    public void deleteOption(Integer id, String type) {
        ApiServiceInterface mService = ApiClient.getClient().create(ApiServiceInterface.class);

        mService.deleteOption("Bearer " + AppController.getInstance().getUserToken(), type.equals("Addons") ? "add-on" : "item-choices", id).enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(@NotNull Call<APIResponse> call, @NotNull Response<APIResponse> response) {
                // Success needs both a 2xx status and a true success flag in the body. A 2xx reply
                // with success false is reported as a failure carrying the HTTP message.
                if (response.isSuccessful() && response.body().getSuccess()) {
                    mView.onDeleteOption(true, null);
                } else {
                    mView.onDeleteOption(false, response.message());
                }
                // The response is logged whether the delete succeeded or not.
                Timber.e(response.toString());
            }

            @Override
            public void onFailure(@NotNull Call<APIResponse> call, @NotNull Throwable t) {
                Timber.e(t);
                // A network failure passes a null message, unlike getOptions, which passes the
                // exception text.
                mView.onDeleteOption(false, null);
            }
        });
    }

    public void updateOption(Integer id, String name, String price, Boolean status, String type) {
        ApiServiceInterface mService = ApiClient.getClient().create(ApiServiceInterface.class);
        Map<String, Object> map = new HashMap<>();

        // Only non-null arguments become fields, so a switch toggle sends just {status: true} and
        // an edit sends name and price without status.
        if (name != null) map.put("name", name);
        if (status != null) map.put("status", status);
        // The price is sent as the string the user typed, not as a number.
        if (price != null) map.put("price", price);

        mService.updateOption("Bearer " + AppController.getInstance().getUserToken(), type.equals("Addons") ? "add-on" : "item-choices", id, map).enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(@NotNull Call<APIResponse> call, @NotNull Response<APIResponse> response) {
                if (response.isSuccessful() && response.body().getSuccess()) {
                    mView.onUpdateOption(true, null);
                } else {
                    mView.onUpdateOption(false, response.message());
                }
            }

            @Override
            public void onFailure(@NotNull Call<APIResponse> call, @NotNull Throwable t) {
                Timber.e(t);
                mView.onUpdateOption(false, null);
            }
        });
    }

    public void createOption(String name, String price, String type) {
        ApiServiceInterface mService = ApiClient.getClient().create(ApiServiceInterface.class);
        // Both fields are always sent, and a new entry is created with no status field.
        Map<String, String> params = new HashMap<>();

        params.put("name", name);
        params.put("price", price);

        mService.createOption("Bearer " + AppController.getInstance().getUserToken(), type.equals("Addons") ? "add-on" : "item-choices", params).enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(@NotNull Call<APIResponse> call, @NotNull Response<APIResponse> response) {
                // The same success rule applies as for delete and update: a 2xx status and a true
                // body flag.
                if (response.isSuccessful() && response.body().getSuccess()) {
                    mView.onCreateOption(true, null);
                } else {
                    mView.onCreateOption(false, response.message());
                }
                // The response is logged whether the create succeeded or not.
                Timber.e(response.toString());
            }

            @Override
            public void onFailure(@NotNull Call<APIResponse> call, @NotNull Throwable t) {
                Timber.e(t);
                // A network failure reports false with a null message, so the activity shows a
                // null message.
                mView.onCreateOption(false, null);
            }
        });
    }
}
