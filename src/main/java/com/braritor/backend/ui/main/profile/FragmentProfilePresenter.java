/*
 * Runs the profile screen's three network requests, which load the details, save the details and
 * log out, each sending the stored user token as a Bearer header. Every request is queued through
 * Retrofit's enqueue, so each outcome arrives later as one call to the View interface. Loading
 * also refreshes the details cached in AppController, and a successful logout clears that cache.
 * logoutUser reads the email from that cache, so the details must have been loaded before it is
 * called.
 */
package com.braritor.backend.ui.main.profile;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import com.braritor.backend.model.APIResponse;
import com.braritor.backend.model.RestaurantDetails;
import com.braritor.backend.network.ApiClient;
import com.braritor.backend.network.ApiServiceInterface;
import com.braritor.backend.utilities.AppController;
import com.braritor.backend.utilities.ErrorUtils;
import com.braritor.backend.utilities.ViewsHelper;
import com.braritor.backend.utilities.interfaces.DialogActionListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FragmentProfilePresenter {

    private Context context;
    private View mView;

    /**
     * The screen implements these callbacks, and each outcome of a request ends in a call to one
     * of them.
     */
    public interface View {

        void onGetRestaurantDetails(RestaurantDetails.Data data);

        void onLogoutUser(String message, boolean success);

        void onRestaurantUpdated(boolean success, String error);
    }

    /**
     * The context is used only to show the failure dialog in saveRestaurantDetails.
     */
    FragmentProfilePresenter(View mView, Context context) {
        this.mView = mView;
        this.context = context;
    }

    /**
     * Only the first record of the response's data list is used.
     */
    public void getRestaurantDetails() {
        ApiServiceInterface requests = ApiClient.getClient().create(ApiServiceInterface.class);
        requests.getRestaurantDetails("Bearer " + AppController.getInstance().getUserToken()).enqueue(new Callback<RestaurantDetails>() {
            @Override
            public void onResponse(Call<RestaurantDetails> call, Response<RestaurantDetails> response) {

                if (!response.isSuccessful()) {
                    mView.onGetRestaurantDetails(null);
                    return;
                }
                // The view is filled before the cache is updated. A non-2xx status or a network
                // failure passes null instead and leaves the cache unchanged.
                mView.onGetRestaurantDetails(response.body().getData().get(0));
                AppController.getInstance().setRestaurantDetails(response.body().getData().get(0));
            }

            @Override
            public void onFailure(Call<RestaurantDetails> call, Throwable t) {
                Timber.d(t);
                mView.onGetRestaurantDetails(null);
            }
        });
    }

    /**
     * Sends the form map as the update. A 2xx status alone counts as success, and its body is not
     * read.
     */
    public void saveRestaurantDetails(Map<String, Object> params) {
        ApiServiceInterface requests = ApiClient.getClient().create(ApiServiceInterface.class);
        requests.updateRestaurantDetails("Bearer " + AppController.getInstance().getUserToken(), params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(!response.isSuccessful()) {
                    Timber.e(response.message());
                    try {
                        // The error body is expected as {"data":[{"error": ...}]}. If reading or
                        // parsing fails, the view gets a general failure message.
                        String error = response.errorBody().string();

                        JSONObject jsonObject = new JSONObject(error);
                        JSONArray array = jsonObject.getJSONArray("data");
                        JSONObject d = array.getJSONObject(0);
                        mView.onRestaurantUpdated(false, d.getString("error"));

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        mView.onRestaurantUpdated(false, "Something went wrong, please try again!");
                    }
                    return;
                }
                mView.onRestaurantUpdated(true,"");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure, API 24 and above shows the throwable's message as HTML in
                // a dialog; older versions only log it. The view is then told about the failure
                // with the same message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    ViewsHelper.ShowDialogBox_SingleButton(context,"",Html.fromHtml(t.getMessage(), Html.FROM_HTML_MODE_LEGACY), "Ok",new DialogActionListener() {
                        @Override
                        public void onPositiveClick() {
                        }
                        @Override
                        public void onNegativeClick() {
                        }
                    });
                }else
                {
                    Timber.e(t.getMessage());
                }
                mView.onRestaurantUpdated(false, t.getMessage());
            }
        });
    }

    /**
     * Success needs both a 2xx status and a true success flag in the body. Any other response is
     * parsed by ErrorUtils, and the error text of its first data entry goes to the view.
     */
    public void logoutUser(String password) {
        Map<String, String> param = new HashMap<>();
        param.put("email", AppController.getInstance().getRestaurantDetails().getEmail());
        param.put("password", password);
        ApiServiceInterface mAPIService = ApiClient.getClient().create(ApiServiceInterface.class);
        mAPIService.logout("Bearer " + AppController.getInstance().getUserToken(), param).enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                if (response.isSuccessful() && response.body().getSuccess()) {
                    mView.onLogoutUser(response.body().getMessage(), response.body().getSuccess());
                    AppController.getInstance().setRestaurantDetails(null);
                } else {
                    APIResponse error = ErrorUtils.parseError(response);
                    mView.onLogoutUser(error.getData().get(0).getError(), false);
                }
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                // A network failure gives a fixed message, and the token and cache are left
                // unchanged.
                mView.onLogoutUser("Something went wrong, please try again!", false);
            }
        });
    }
}
