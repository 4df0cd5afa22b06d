package com.braritor.backend.ui.orderDetails;

import android.content.Context;

import com.braritor.backend.model.APIResponse;
import com.braritor.backend.model.OrderDetails;
import com.braritor.backend.network.ApiClient;
import com.braritor.backend.network.ApiServiceInterface;
import com.braritor.backend.utilities.AppController;
import com.braritor.backend.utilities.ErrorUtils;
import com.braritor.backend.utilities.ViewsHelper;
import com.braritor.backend.utilities.interfaces.EditDialogActionListener;
import com.braritor.backend.utilities.interfaces.ListDialogActionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Runs the order-detail network calls and reports each result to View. Retrofit on Android
 * delivers the callbacks on the main thread.
 */
public class OrderDetailsPresenter {
    private View mView;

    public interface View{
        void onGetOrderDetails(OrderDetails.Data orderDetails);
        void onStatusUpdated(boolean isSuccess, String msg);
        void onBlockUser(boolean isSuccess);
    }

    OrderDetailsPresenter(View v) {
        mView = v;
    }

    /**
     * Sends the user token as a Bearer header. A non-2xx response or a network failure is reported
     * as null.
     */
    public void getOrderDetails(int orderId) {
        ApiServiceInterface apiServiceInterface = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<OrderDetails> call = apiServiceInterface.getOrderDetails("Bearer " + AppController.getInstance().getUserToken(), orderId);
        call.enqueue(new Callback<OrderDetails>() {
            @Override
            public void onResponse(Call<OrderDetails> call, Response<OrderDetails> response) {
                if (!response.isSuccessful()) {
                    mView.onGetOrderDetails(null);
                    Timber.e(response.message());
                    return;
                }

                // Only the first entry of the returned data list is passed on; an empty or missing
                // list is reported as null.
                List<OrderDetails.Data> data = response.body().getData();
                mView.onGetOrderDetails(data == null || data.isEmpty() ? null : data.get(0));
            }

            @Override
            public void onFailure(Call<OrderDetails> call, Throwable t) {
                Timber.e(t);
                mView.onGetOrderDetails(null);
            }
        });
    }

    public void CancelOrderWithQuestion(Context context, int orderId, int status) {
        ViewsHelper.showListDialog(context, "Please let us know why?", new String[]
                {
                        "Finished",
                        "Everything Finished",
                        "Closing",
                        "Busy",
                        "Some items not available",
                        "Client asked to cancel",
                        "I will write"
                }, true, new ListDialogActionListener() {
            @Override
            public void onItemSelected(int position, String text) {
                Map<String, String> params = new HashMap<>();
                params.put("status_id", "" + status);
                if (text.equals("I will write")) {
                    ViewsHelper.ShowEditDialog(context, "Reason", "", "Post", "Cancel", new EditDialogActionListener() {
                        @Override
                        public void onPositiveClick(String value) {
                            // A null reason is sent as an empty string.
                            value = (value == null || value.isEmpty()) ? "" : value;
                            params.put("reason", value);
                            updateOrderStatus(orderId, params);
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });

                } else {
                    params.put("reason", text);
                    updateOrderStatus(orderId, params);
                }

            }
        });
    }

    public void updateOrderStatus(int orderID, Map<String, String> params) {
        ApiServiceInterface apiServiceInterface = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<ResponseBody> call = apiServiceInterface.updateOrderStatus("Bearer " + AppController.getInstance().getUserToken(), orderID, params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    APIResponse ar = ErrorUtils.parseError(response);
                    // Reports the first error message from the parsed error body.
                    mView.onStatusUpdated(false, ar.getData().get(0).getError());
                    Timber.e(response.message());
                    return;
                }

                mView.onStatusUpdated(true, null);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.e(t.getMessage());
                // A network failure reports the throwable's message, which may be null.
                mView.onStatusUpdated(false, t.getMessage());
            }
        });
    }

    public void blockUser(String customerId, String reason){
        Map<String, String> param = new HashMap<>();
        param.put("client_id", customerId);
        param.put("reason", reason);

        ApiServiceInterface apiServiceInterface = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<APIResponse> call = apiServiceInterface.blockUser("Bearer " + AppController.getInstance().getUserToken(), param);
        call.enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                // Counts as success only if the response is 2xx and the body's success flag is
                // also true.
                if (response.isSuccessful() && response.body().getSuccess()){
                    mView.onBlockUser(true);
                } else {
                    mView.onBlockUser(false);
                }
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                Timber.e(t);
                mView.onBlockUser(false);
            }
        });
    }
}
