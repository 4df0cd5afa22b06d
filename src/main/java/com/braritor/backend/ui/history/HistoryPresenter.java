/*
 * Fetches one page of order history with Retrofit, sending the stored user token as a Bearer
 * header, and passes the page's rows to its View. An HTTP error and a transport failure are both
 * reported as a null list, so the argument alone does not tell them apart.
 */
package com.braritor.backend.ui.history;

import com.braritor.backend.model.OrdersHistory;
import com.braritor.backend.network.ApiClient;
import com.braritor.backend.network.ApiServiceInterface;
import com.braritor.backend.utilities.AppController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryPresenter {

    /**
     * Receives every result; it is held for the presenter's lifetime.
     */
    private View mView;

    HistoryPresenter(View view) {
        this.mView = view;
    }


    /**
     * Returns at once; enqueue runs the request in the background, and on Android Retrofit
     * delivers the callback on the main thread.
     */
    public void getHistory(int page) {
        ApiClient.getClient().create(ApiServiceInterface.class)
                .getOrdersHistory("Bearer " + AppController.getInstance().getUserToken(), page)
                .enqueue(new Callback<OrdersHistory>() {
                    @Override
                    public void onResponse(Call<OrdersHistory> call, Response<OrdersHistory> response) {
                        if (response.isSuccessful()) {
                            mView.onGetHistory(response.body().getData());
                        } else {
                            mView.onGetHistory(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<OrdersHistory> call, Throwable t) {
                        mView.onGetHistory(null);
                    }
                });
    }

    public interface View {
        void onGetHistory(List<OrdersHistory.Data> dataList);
    }

}
