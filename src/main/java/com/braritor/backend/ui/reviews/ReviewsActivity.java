/*
 * Lists the user's reviews and lets them reply to ones that have no reply yet. onCreate asks the
 * presenter for the list, and onGetReviewList builds an adapter over the returned list with this
 * activity as the click listener. Tapping an unanswered review stores its id and opens an edit
 * dialog. agreeClicked sends the entered text under that stored id, and a successful onReply
 * reloads the whole list. replyReviewId therefore carries state from opening the dialog to
 * confirming it.
 */
package com.braritor.backend.ui.reviews;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.BaseActivity;
import com.braritor.backend.R;
import com.braritor.backend.custom.CustomEditDialog;
import com.braritor.backend.databinding.ActivityReviewsBinding;
import com.braritor.backend.model.Reviews;

import java.util.List;

public class ReviewsActivity extends BaseActivity implements
        ReviewsPresenter.View,
        AdapterReviews.OnItemClickListener,
        CustomEditDialog.ClickListener{

    private ReviewsPresenter mPresenter;
    /**
     * The same list the adapter shows, so a position reported by the adapter indexes it directly.
     * It stays null until a load succeeds.
     */
    private List<Reviews.Data> mDataList;
    /**
     * Set in onItemClick and read in agreeClicked.
     */
    private int replyReviewId;
    private ActivityReviewsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReviewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mPresenter = new ReviewsPresenter(this);
        // Retrofit delivers enqueued callbacks on the main thread, so the result cannot hide the
        // loader before showLoading(true) has run.
        mPresenter.getReviews();
        showLoading(true);
    }

    @Override
    public void onGetReviewList(List<Reviews.Data> dataList) {
        showLoading(false);
        if(dataList == null){
            showMessage("Something went wrong, Please try again later!");
        }
        else {
            mDataList = dataList;
            // A new layout manager and adapter are installed on every successful load, so the
            // reload after a reply replaces the whole adapter.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            AdapterReviews mAdapter = new AdapterReviews(mDataList, this);
            binding.recyclerView.setAdapter(mAdapter);
        }

    }

    @Override
    public void onReply(boolean success) {
        showLoading(false);
        if(success){
            showMessage("Reply successfully!");
            // The loader is shown again at once because a reload starts; onGetReviewList hides it
            // when the list arrives.
            showLoading(true);
            mPresenter.getReviews();
        }
        else {
            showMessage("Something went wrong, Please try again later!");
        }
    }

    @Override
    public void onItemClick(int position) {
        // Uses the same null-reply test as the adapter, so an answered review is never sent a
        // second reply. A tap while the list is being laid out has no position and is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        if(mDataList.get(position).getReply() != null){
            showMessage("Already Replied!");
        }
        else {
            replyReviewId = mDataList.get(position).getId();
            // The dialog title comes from a string resource. Its confirm callback is agreeClicked
            // below.
            CustomEditDialog dialog = new CustomEditDialog(this, getString(R.string.reply_user), null);
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void agreeClicked(String... value) {
        showLoading(true);
        // Only the first value from the dialog is used. The stored review id is sent as a string
        // form value.
        mPresenter.replyReview(String.valueOf(replyReviewId), value[0]);
    }
}
