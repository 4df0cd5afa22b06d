/*
 * Makes the home screen's three Retrofit calls: wallet balance, the order list and a top-up link.
 * Each call sends the token stored in AppController as a Bearer header and hands the result to the
 * View. The View receives the body's data list when the status is 2xx and null on any error status
 * or failure. FragmentHome relies on that rule, treating null as an error and an empty list as
 * valid data. The calls are independent and share only the view reference.
 */
package com.braritor.backend.ui.main.home;

import com.braritor.backend.model.TodayOrders;
import com.braritor.backend.model.TopupLink;
import com.braritor.backend.model.WalletBalance;
import com.braritor.backend.network.ApiClient;
import com.braritor.backend.network.ApiServiceInterface;
import com.braritor.backend.utilities.AppController;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenter {

    /**
     * Every callback is delivered to the view passed to the constructor.
     */
    private View mView;

    /**
     * Implemented by FragmentHome, with one method for each request.
     */
    public interface View {
        void onGetOrders(List<TodayOrders.Data> data);
        void onGetTopupLink(List<TopupLink.Data> data);
        void onGetWalletBalance(List<WalletBalance.Data> data);
    }

    HomePresenter(View view) {
        mView = view;
    }

    public void getWalletBalance() {

        ApiServiceInterface apiService = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<WalletBalance> call = apiService.getWalletBalance("Bearer " + AppController.getInstance().getUserToken());

        call.enqueue(new Callback<WalletBalance>() {
            @Override
            public void onResponse(Call<WalletBalance> call, Response<WalletBalance> response) {
                if (response.isSuccessful()) {
                    // The data list goes to the view unchanged, including when it is empty.
                    mView.onGetWalletBalance(response.body().getData());
                } else {
                    mView.onGetWalletBalance(null);
                }
            }

            @Override
            public void onFailure(Call<WalletBalance> call, Throwable t) {
                // A transport failure gives the same null as an error status, so the view cannot
                // tell the two apart.
                mView.onGetWalletBalance(null);
            }
        });
    }

    /**
     * Get list todays orders for the user
     * @param date date of the orders, formatted as yyyy-MM-dd
     * @param pending order type, true = pending only, false = all
     * @param page page number that will be return current is 1 and the later on they will be updated
     */
    public void getOrders(String date, boolean pending, int page) {

        ApiServiceInterface apiService = ApiClient.getClient().create(ApiServiceInterface.class);

        // Sends the date, the fixed string "15", the pending flag and the page number, so repeated
        // calls with page 2, 3 and so on fetch later pages.
        Call<TodayOrders> call = apiService.getTodayOrders("Bearer " + AppController.getInstance().getUserToken(), date, "15", pending, page);

        call.enqueue(new Callback<TodayOrders>() {
            @Override
            public void onResponse(Call<TodayOrders> call, Response<TodayOrders> response) {
                if (response.isSuccessful()) {
                    // An empty list here lets the caller's load-more listener see there is nothing
                    // more and stop asking for pages.
                    mView.onGetOrders(response.body().getData());
                } else {
                    mView.onGetOrders(null);
                }
            }

            @Override
            public void onFailure(Call<TodayOrders> call, Throwable t) {
                // A failure is also reported as null, and FragmentHome then shows an error message
                // and adds no rows.
                mView.onGetOrders(null);
            }
        });
    }

    public void getTopupLink(Double amount) {

        ApiServiceInterface apiService = ApiClient.getClient().create(ApiServiceInterface.class);

        // The amount is sent under the key "amount" as a Double, so 20 goes out as 20.0.
        HashMap<String, Double> jsonParams = new HashMap<>();
        jsonParams.put("amount", amount );

        Call<TopupLink> call = apiService.createTopupLink("Bearer " + AppController.getInstance().getUserToken(), jsonParams);

        call.enqueue(new Callback<TopupLink>() {
            @Override
            public void onResponse(Call<TopupLink> call, Response<TopupLink> response) {
                if (response.isSuccessful()) {
                    // The view opens the URL of the first entry in this list.
                    mView.onGetTopupLink(response.body().getData());
                } else {
                    mView.onGetTopupLink(null);
                }
            }

            @Override
            public void onFailure(Call<TopupLink> call, Throwable t) {
                // A failed request gives null, and FragmentHome shows a generic error instead of
                // opening a link.
                mView.onGetTopupLink(null);
            }
        });
    }
}
