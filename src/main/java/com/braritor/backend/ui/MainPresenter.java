/*
 * Fetches the logged-in restaurant's details for MainActivity. It reports them through the View
 * callback and caches them in AppController. Every outcome ends in exactly one
 * onGetRestaurantDetails call, with null standing for any failure.
 */
package com.braritor.backend.ui;

import com.braritor.backend.model.RestaurantDetails;
import com.braritor.backend.network.ApiClient;
import com.braritor.backend.network.ApiServiceInterface;
import com.braritor.backend.utilities.AppController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MainPresenter {

    private MainPresenter.View mView;

    MainPresenter(MainPresenter.View view) {
        mView = view;
    }

    public void getRestaurantDetails() {

        // The stored user token goes out as a Bearer header. enqueue runs the call off the UI
        // thread, and Retrofit delivers callbacks on the Android main thread.
        ApiClient.getClient().create(ApiServiceInterface.class)
                .getRestaurantDetails("Bearer " + AppController.getInstance().getUserToken())
                .enqueue(new Callback<RestaurantDetails>() {

                    @Override
                    public void onResponse(Call<RestaurantDetails> call, Response<RestaurantDetails> response) {

                        // A non-2xx reply is reported as null, the same as a network failure, so
                        // the view handles a single error case.
                        if (!response.isSuccessful()) {
                            mView.onGetRestaurantDetails(null);
                        } else {
                            // Only the first element of the data list is used. The view is told
                            // before the copy is cached in AppController.
                            mView.onGetRestaurantDetails(response.body().getData().get(0));
                            AppController.getInstance().setRestaurantDetails(response.body().getData().get(0));
                        }
                    }

                    @Override
                    public void onFailure(Call<RestaurantDetails> call, Throwable t) {
                        Timber.d(t);
                        mView.onGetRestaurantDetails(null);
                    }
                });
    }

    public interface View {

        void onGetRestaurantDetails(RestaurantDetails.Data details);
    }
}
