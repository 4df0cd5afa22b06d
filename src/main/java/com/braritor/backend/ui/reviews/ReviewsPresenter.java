/*
 * Loads reviews and posts replies through Retrofit, sending the stored user token as a Bearer
 * Authorization header. Each call builds its service from ApiClient and reports back through View.
 * A non-2xx response and a network failure are both reported as a null list or false, so the view
 * has one error path per request.
 */
package com.braritor.backend.ui.reviews;

import com.braritor.backend.model.APIResponse;
import com.braritor.backend.model.Reviews;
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

public class ReviewsPresenter {

    /**
     * Receives every result. The activity implements this interface and passes itself in.
     */
    private View mView;

    public interface View{
        void onGetReviewList(List<Reviews.Data> reviewsList);
        void onReply(boolean success);
    }

    ReviewsPresenter(View view){
        mView = view;
    }

    public void getReviews() {
        ApiServiceInterface apiService = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<Reviews> call = apiService.getReviews("Bearer "+AppController.getInstance().getUserToken());
        call.enqueue(new Callback<Reviews>() {
            @Override
            public void onResponse(Call<Reviews> call, Response<Reviews> response) {
                if (response.isSuccessful()) {
                    // A 2xx status passes along the body's data list.
                    mView.onGetReviewList(response.body().getData());
                } else {
                    // A non-2xx status is reported the same way as a network failure.
                    mView.onGetReviewList(null);
                }
            }
            @Override
            public void onFailure(Call<Reviews> call, Throwable t) {
                Timber.e(t);
                // Logs the throwable before reporting failure.
                mView.onGetReviewList(null);
            }
        });
    }

    public void replyReview(String replyId, String replyText) {
        Map<String, String> params = new HashMap<>();
        // Sent as a two-entry map under the keys review_id and reply.
        params.put("review_id", replyId);
        params.put("reply", replyText);
        ApiServiceInterface apiService = ApiClient.getClient().create(ApiServiceInterface.class);
        Call<APIResponse> call = apiService.replyReview("Bearer "+AppController.getInstance().getUserToken(), params);
        call.enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                // Success needs both a 2xx status and the body's own success flag; a 2xx response
                // whose flag is false counts as failure.
                if (response.isSuccessful() && response.body().getSuccess()) {
                    mView.onReply(true);
                } else {
                    mView.onReply(false);
                }
            }
            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                Timber.e(t);
                // Transport errors are logged and reported as false.
                mView.onReply(false);
            }
        });
    }
}
