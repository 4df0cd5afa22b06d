/*
 * Wraps the two block-list server calls for BlockListActivity. Each call sends the stored user
 * token as a Bearer header. Each call ends in exactly one View callback. A list load reports the
 * data or null. An unblock reports true only when the server confirms it.
 */
package com.braritor.backend.ui.blocklist;

import com.braritor.backend.model.APIResponse;
import com.braritor.backend.model.BlockList;
import com.braritor.backend.network.ApiClient;
import com.braritor.backend.network.ApiServiceInterface;
import com.braritor.backend.utilities.AppController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class BlockListPresenter {

    private BlockListPresenter.View mView;

    BlockListPresenter(BlockListPresenter.View view) {
        mView = view;
    }

    public void getBlockList() {

        ApiClient.getClient().create(ApiServiceInterface.class)
                .getBlockList("Bearer " + AppController.getInstance().getUserToken())
                .enqueue(new Callback<BlockList>() {
                    @Override
                    public void onResponse(Call<BlockList> call, Response<BlockList> response) {

                        // A 2xx reply passes on the body's data list. Any other status is reported
                        // as null, like a network failure.
                        if (response.isSuccessful()) {
                            mView.onBlockList(response.body().getData());
                        } else {
                            mView.onBlockList(null);
                        }

                    }

                    @Override
                    public void onFailure(Call<BlockList> call, Throwable t) {
                        // A failed load is not logged, unlike a failed unblock below.
                        mView.onBlockList(null);
                    }
                });
    }

    /**
     * Sends the given user id together with the token. The outcome is reported only through
     * onUnBlockUser.
     */
    public void unBlockUser(Integer user_id) {

        ApiClient.getClient().create(ApiServiceInterface.class)
                .unBlockUser("Bearer " + AppController.getInstance().getUserToken(), user_id)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // Success needs both an HTTP 2xx and the body's success flag. For example,
                        // a 200 reply whose flag is false still reports false.
                        if (response.isSuccessful() && response.body().getSuccess())
                            mView.onUnBlockUser(true);
                        else
                            mView.onUnBlockUser(false);
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        Timber.e(t);
                        mView.onUnBlockUser(false);
                    }
                });
    }

    public interface View {
        void onBlockList(List<BlockList.Data> blockList);

        void onUnBlockUser(boolean status);
    }
}
