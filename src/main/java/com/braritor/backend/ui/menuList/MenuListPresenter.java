/*
 * Fetches a menu's items and updates one item's status through the Retrofit API, with each call
 * sending the stored user token as a Bearer header. Both requests run asynchronously and report
 * back only through the View callbacks. A failed call is passed on as null or false rather than
 * thrown, so the screen handles success and failure in one place.
 */
package com.braritor.backend.ui.menuList;

import com.braritor.backend.model.APIResponse;
import com.braritor.backend.model.MenuList;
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

public class MenuListPresenter {

    /**
     * Receives every result and is held for the presenter's lifetime.
     */
    private View mView;

    MenuListPresenter(View view) {
        this.mView = view;
    }

    public void getMenuList(int id) {

        ApiServiceInterface apiService = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<MenuList> call = apiService.getMenuList("Bearer " + AppController.getInstance().getUserToken(), id);

        call.enqueue(new Callback<MenuList>() {
            @Override
            public void onResponse(Call<MenuList> call, Response<MenuList> response) {

                if (response.isSuccessful()) {

                    mView.onMenuList(response.body().getData());
                } else {
                    // A non-2xx answer is reported as a null list, the same as a network failure.
                    mView.onMenuList(null);

                    Timber.e(response.message());

                }
            }

            @Override
            public void onFailure(Call<MenuList> call, Throwable t) {

                Timber.e(t);
                mView.onMenuList(null);
            }
        });
    }

    public void updateMenuItemStatus(Integer id, Boolean status) {

        Map<String, Boolean> params = new HashMap<>();
        // The request body is a map with a single "status" entry holding the new value.
        params.put("status", status);

        ApiServiceInterface apiService = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<APIResponse> call = apiService.updateMenuItemStatus("Bearer " + AppController.getInstance().getUserToken(), id, params);


        call.enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {

                // Counts as success only when both the HTTP status and the body's success flag
                // agree.
                if (response.isSuccessful() && response.body().getSuccess()) {

                    mView.onUpdateMenuItemStatus(true, null);

                } else {
                    // The message is the HTTP reason phrase, not text from the body.
                    mView.onUpdateMenuItemStatus(false, response.message());

                }
                Timber.e(response.toString());

            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {

                Timber.e(t);
                // A network failure carries no message.
                mView.onUpdateMenuItemStatus(false, null);
            }
        });
    }


    public interface View {

        void onMenuList(List<MenuList.Data> mDataList);

        void onUpdateMenuItemStatus(boolean success, String message);
    }

}
