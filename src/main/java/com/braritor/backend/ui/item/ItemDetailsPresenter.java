/*
 * Sends the item screen's requests to the backend through Retrofit and passes each outcome to a
 * View, which ItemDetailsActivity implements. Each method builds a service from ApiClient, sends
 * "Bearer " plus the stored user token, and enqueues the call, so it returns at once and the
 * answer comes later through one View callback. Fetches report the data or null with a message.
 * Writes report a boolean, and success needs both an HTTP success and the body's own success flag.
 * Network failures land in onFailure and are logged with Timber.
 */
package com.braritor.backend.ui.item;

import com.braritor.backend.model.APIResponse;
import com.braritor.backend.model.ItemAddon;
import com.braritor.backend.model.ItemChoice;
import com.braritor.backend.model.ItemDetails;
import com.braritor.backend.network.ApiClient;
import com.braritor.backend.network.ApiServiceInterface;
import com.braritor.backend.utilities.AppController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ItemDetailsPresenter {

    /**
     * Set once in the constructor and the only target of every callback.
     */
    private View mView;

    ItemDetailsPresenter(View mView) {
        this.mView = mView;
    }

    public void getItemDetails(Integer id) {
        ApiServiceInterface apiServiceInterface = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<ItemDetails> call = apiServiceInterface.getItemDetails("Bearer " + AppController.getInstance().getUserToken(), id);
        call.enqueue(new Callback<ItemDetails>() {
            @Override
            public void onResponse(Call<ItemDetails> call, Response<ItemDetails> response) {
                if (response.isSuccessful()) {
                    // The item arrives as a list in the body's data; only its first element is
                    // used.
                    mView.onGetItemDetails(response.body().getData().get(0), null);
                } else {
                    // Retrofit's message() is the HTTP reason phrase, so that is the text the
                    // activity shows.
                    mView.onGetItemDetails(null, response.message());
                    Timber.e(response.message());
                }
            }

            @Override
            public void onFailure(Call<ItemDetails> call, Throwable t) {
                Timber.e(t);
                mView.onGetItemDetails(null, t.getMessage());
            }
        });
    }

    public void updateItemDetails(Integer id, ItemDetails.Data data) {
        ApiServiceInterface apiServiceInterface = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<APIResponse> call = apiServiceInterface.updateItemDetails("Bearer " + AppController.getInstance().getUserToken(), id, data);
        call.enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                // Both tests must pass: an HTTP 200 whose body says success is false is still
                // reported as failed, with the HTTP reason phrase.
                if (response.isSuccessful() && response.body().getSuccess()) {
                    mView.onUpdateItemDetails(true, null);
                } else {
                    mView.onUpdateItemDetails(false, response.message());
                }
                // The whole response is logged at error level whatever the outcome.
                Timber.e(response.toString());
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                Timber.e(t);
                // Passes null instead of the exception text, so the activity gets no message to
                // show for a network failure.
                mView.onUpdateItemDetails(false, null);
            }
        });
    }

    /**
     * Takes no item id; it fetches every add-on the account can attach, which the activity then
     * offers in its dialog.
     */
    public void getItemAddons() {
        ApiServiceInterface apiServiceInterface = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<ItemAddon> call = apiServiceInterface.getItemAddons("Bearer " + AppController.getInstance().getUserToken());
        call.enqueue(new Callback<ItemAddon>() {
            @Override
            public void onResponse(Call<ItemAddon> call, Response<ItemAddon> response) {
                if (response.isSuccessful()) {
                    mView.onGetItemAddons(response.body().getData(), null);
                } else {
                    mView.onGetItemAddons(null, response.message());
                    Timber.e(response.message());
                }
            }

            @Override
            public void onFailure(Call<ItemAddon> call, Throwable t) {
                Timber.e(t);
                mView.onGetItemAddons(null, t.getMessage());
            }
        });
    }

    /**
     * Fetches every choice the account can attach, with the same null-plus-message convention as
     * the add-on fetch.
     */
    public void getItemChoices() {
        ApiServiceInterface apiServiceInterface = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<ItemChoice> call = apiServiceInterface.getItemChoices("Bearer " + AppController.getInstance().getUserToken());
        call.enqueue(new Callback<ItemChoice>() {
            @Override
            public void onResponse(Call<ItemChoice> call, Response<ItemChoice> response) {
                if (response.isSuccessful()) {
                    mView.onGetItemChoices(response.body().getData(), null);
                } else {
                    mView.onGetItemChoices(null, response.message());
                    Timber.e(response.message());
                }
            }

            @Override
            public void onFailure(Call<ItemChoice> call, Throwable t) {
                Timber.e(t);
                mView.onGetItemChoices(null, t.getMessage());
            }
        });
    }

    /**
     * Creates an item from a full Data object, but reports through onUpdateItemDetails, so the
     * View handles a create and an update the same way.
     */
    public void addNewItem(ItemDetails.Data data) {
        ApiServiceInterface apiServiceInterface = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<APIResponse> call = apiServiceInterface.addNewItem("Bearer " + AppController.getInstance().getUserToken(), data);
        call.enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                if (response.isSuccessful() && response.body().getSuccess()) {
                    mView.onUpdateItemDetails(true, null);
                } else {
                    mView.onUpdateItemDetails(false, response.message());
                }
                Timber.e(response.toString());
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                Timber.e(t);
                mView.onUpdateItemDetails(false, null);
            }
        });
    }

    /**
     * Uses the deleteMenuItem endpoint and the same double success test as update; a network
     * failure again reports false with a null message.
     */
    public void deleteItem(Integer id) {
        ApiServiceInterface apiServiceInterface = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<APIResponse> call = apiServiceInterface.deleteMenuItem("Bearer " + AppController.getInstance().getUserToken(), id);
        call.enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                if (response.isSuccessful() && response.body().getSuccess()) {
                    mView.onDeleteItemDetails(true, null);
                } else {
                    mView.onDeleteItemDetails(false, response.message());
                }
                Timber.e(response.toString());
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                Timber.e(t);
                mView.onDeleteItemDetails(false, null);
            }
        });
    }

    /**
     * Every callback pairs a result with a message. The message is null on success, and on failure
     * may still be null when the call never reached the server on a write.
     */
    public interface View {
        void onGetItemDetails(ItemDetails.Data data, String failedMessage);

        void onUpdateItemDetails(boolean success, String failedMessage);

        void onDeleteItemDetails(boolean success, String failedMessage);

        void onGetItemAddons(List<ItemAddon.Data> data, String failedMessage);

        void onGetItemChoices(List<ItemChoice.Data> data, String failedMessage);
    }
}
