/*
 * Sends the menu category requests (list, delete, update and create) to the backend with Retrofit
 * and reports each result back to a single View. Every call builds the service from ApiClient,
 * adds the stored user token as a bearer header and runs asynchronously. The outcome is passed to
 * the matching View method. A listing failure is reported as null data. A failed delete, update or
 * create is reported as false with the HTTP status message, or with null when the request did not
 * complete.
 */
package com.braritor.backend.ui.main.menu;

import com.braritor.backend.model.APIResponse;
import com.braritor.backend.model.Categories;
import com.braritor.backend.network.ApiClient;
import com.braritor.backend.network.ApiServiceInterface;
import com.braritor.backend.utilities.AppController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MenuPresenter {
    /**
     * This view receives every callback, so it must still be able to handle them when the
     * responses arrive.
     */
    private View mView;

    MenuPresenter(View view) {
        mView = view;
    }

    /**
     * Each request ends with exactly one call to its matching method here, on success or failure.
     */
    public interface View {
        void onMenuCategories(List<Categories.Data> dataList);

        void onDeleteCategory(boolean success, String message);

        void onUpdateCategory(boolean success, String message);

        void onCreateCategory(boolean success, String message);
    }

    public void getMenuCategories() {
        ApiClient.getClient().create(ApiServiceInterface.class).getCategories("Bearer " + AppController.getInstance().getUserToken())
                .enqueue(new Callback<Categories>() {
                    @Override
                    public void onResponse(Call<Categories> call, Response<Categories> response) {
                        if (response.isSuccessful()) {
                            // Only the data field of the response body is passed on. An HTTP error
                            // and a transport failure both come back as null, so the view cannot
                            // tell them apart.
                            mView.onMenuCategories(response.body().getData());
                        } else
                            mView.onMenuCategories(null);
                    }

                    @Override
                    public void onFailure(Call<Categories> call, Throwable t) {
                        mView.onMenuCategories(null);
                    }
                });
    }

    public void deleteCategory(Integer categoryId) {
        ApiClient.getClient().create(ApiServiceInterface.class).deleteCategory("Bearer " + AppController.getInstance().getUserToken(), categoryId)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // Success needs both an HTTP 2xx status and the body's success flag;
                        // otherwise the HTTP status message is passed on as the error text.
                        if (response.isSuccessful() && response.body().getSuccess()) {
                            mView.onDeleteCategory(true, null);
                        } else
                            mView.onDeleteCategory(false, response.message());
                        // The response is logged at error level whatever the outcome.
                        Timber.e(response.toString());
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        Timber.e(t);
                        // A transport failure has no server message, so the view gets null and
                        // shows null.
                        mView.onDeleteCategory(false, null);
                    }
                });
    }

    public void updateCategory(Integer categoryId, String name, Boolean status) {
        // Only non-null fields are sent. A rename sends just the name, a toggle sends just the
        // status, and with both null the map goes out empty.
        Map<String, Object> map = new HashMap<>();
        if (name != null)
            map.put("name", name);
        if (status != null)
            map.put("status", status);

        ApiClient.getClient().create(ApiServiceInterface.class).updateCategory("Bearer " + AppController.getInstance().getUserToken(), categoryId, map)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        if (response.isSuccessful() && response.body().getSuccess()) {
                            mView.onUpdateCategory(true, null);
                        } else
                            mView.onUpdateCategory(false, response.message());
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        Timber.e(t);
                        mView.onUpdateCategory(false, null);
                    }
                });
    }

    public void createCategory(String name) {
        // A new category is created with only its name; no status is sent.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        ApiClient.getClient().create(ApiServiceInterface.class).createCategory("Bearer " + AppController.getInstance().getUserToken(), map)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        if (response.isSuccessful() && response.body().getSuccess()) {
                            mView.onCreateCategory(true, null);
                        } else
                            mView.onCreateCategory(false, response.message());
                        Timber.e(response.toString());
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        Timber.e(t);
                        mView.onCreateCategory(false, null);
                    }
                });
    }
}
