/*
 * Makes the two Retrofit calls behind the login screen and reports each result through the View
 * interface. loginUser sends the email and password. On a successful reply it stores the auth key
 * of the first data entry in AppController and reports the server message. Otherwise it reports
 * the error of the first entry in the body parsed by ErrorUtils. saveUserUuid sends that stored
 * key as a Bearer token, so it only works after a successful loginUser. That is why LoginActivity
 * calls it from onLoginUser.
 */
package com.braritor.backend.ui.login;

import com.braritor.backend.model.APIResponse;
import com.braritor.backend.network.ApiClient;
import com.braritor.backend.network.ApiServiceInterface;
import com.braritor.backend.utilities.AppController;
import com.braritor.backend.utilities.ErrorUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LoginPresenter {

    /**
     * Never cleared, so every callback reaches the view passed to the constructor.
     */
    private View mView;

    /**
     * Implemented by LoginActivity, and each method receives the outcome of one request.
     */
    public interface View {
        void onLoginUser(String message, boolean isSuccess);
        void onSavedUuid(boolean success);
    }

    LoginPresenter(View view) {
        mView = view;
    }

    public void loginUser(String email, String password) {

        // The keys "email" and "password" are the field names the login call receives.
        HashMap<String, String> jsonParams = new HashMap<>();
        jsonParams.put("email", email);
        jsonParams.put("password", password);

        // A new service proxy is built from the shared client for each request.
        ApiServiceInterface apiService = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<APIResponse> call = apiService.login(jsonParams);

        call.enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                // Both an HTTP 2xx status and a true success flag are required; a 2xx reply whose
                // flag is false takes the error branch.
                if (response.isSuccessful() && response.body().getSuccess()) {

                    //save the auth token that was received
                    AppController.getInstance().setUserToken(response.body().getData().get(0).getAuthKey());

                    mView.onLoginUser(response.body().getMessage(), response.body().getSuccess());
                } else {
                    //show the server side error message
                    APIResponse apiResponse = ErrorUtils.parseError(response);
                    // The user sees the error text of the first data entry in the parsed error
                    // body.
                    mView.onLoginUser(apiResponse.getData().get(0).getError(), false);
                }
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                //report a generic failure to the view
                mView.onLoginUser("Something went wrong, please try again!", false);
            }
        });
    }

    /**
     * Save OneSignal user Id to food time Db for sending notification
     * @param uuid OneSignal Universally unique device ID
     */
    public void saveUserUuid(String uuid) {
        // Object values with a HashMap allow a null uuid to be put and sent.
        Map<String, Object> paramObject = new HashMap<String, Object>();
        paramObject.put("uuid", uuid);
        ApiServiceInterface apiService = ApiClient.getClient().create(ApiServiceInterface.class);
        // Only the HTTP status of this reply is used; the body is never read.
        Call<ResponseBody> responseBodyCall = apiService.updateRestaurantDetails("Bearer " + AppController.getInstance().getUserToken(), paramObject);

        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any non-2xx status counts as failure and the status message is logged.
                if (!response.isSuccessful()) {
                    mView.onSavedUuid(false);
                    Timber.e(response.message());
                    return;
                }
                mView.onSavedUuid(true);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures are logged and reported as failure, just like an error
                // status.
                Timber.e(t.getMessage());
                mView.onSavedUuid(false);
            }
        });

    }
}
