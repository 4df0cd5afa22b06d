/*
 * Shows order cards in a RecyclerView and asks for more data as the list nears its end. The
 * constructor attaches a scroll listener that calls onLoadMore once when the last visible position
 * comes within five of the item count. The isLoading flag then blocks further calls until
 * setLoaded is called. A null entry in the shared list stands for the loading row and gets its own
 * view type. Order cards show time, name, reference, voucher, payment method, optional tag and a
 * colored status, and tapping a card opens OrderDetailsActivity with that order's id.
 */
package com.braritor.backend.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.OnLoadMoreListener;
import com.braritor.backend.R;
import com.braritor.backend.databinding.ItemLoadingBinding;
import com.braritor.backend.databinding.ItemOrderBinding;
import com.braritor.backend.model.TodayOrders;
import com.braritor.backend.ui.orderDetails.OrderDetailsActivity;
import com.braritor.backend.utilities.Constants;

import java.util.List;

public class AdapterTodayOrders extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * getItemViewType returns one of these two constants, and onCreateViewHolder chooses the
     * layout from it.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Used to resolve colors and to start OrderDetailsActivity.
     */
    private Activity mActivity;
    /**
     * The list belongs to the caller and is not copied, so each change the caller makes must be
     * followed by a notify call on this adapter.
     */
    private List<TodayOrders.Data> mItems;
    /**
     * Blocks repeat load requests between a trigger in onScrolled and the next setLoaded.
     */
    private boolean isLoading;
    /**
     * Five items before the end is how close the user must scroll to trigger a load.
     */
    private int visibleThreshold = 5;
    /**
     * Both are refreshed on every scroll event before the threshold test.
     */
    private int lastVisibleItem, totalItemCount;

    public AdapterTodayOrders(RecyclerView recyclerView, Activity activity, List<TodayOrders.Data> items) {
        mItems = items;
        mActivity = activity;
        // The layout manager is read once here, so it must be set before the adapter is built. It
        // must be a LinearLayoutManager or a subclass such as GridLayoutManager, or the cast
        // fails.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // For example, with 15 items and last visible position 10, 15 <= 15 triggers a
                // load; at position 9, 15 <= 14 does not.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is attached, so no later scroll triggers anything
                    // until setLoaded is called.
                    isLoading = true;
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row.
        return mItems.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stays null only for a view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_ITEM) {
            ItemOrderBinding orderBinding = ItemOrderBinding.inflate(layoutInflater, parent, false);
            viewHolder = new OrderViewHolder(orderBinding);
        } else if (viewType == VIEW_TYPE_LOADING) {
            ItemLoadingBinding loadingBinding = ItemLoadingBinding.inflate(layoutInflater, parent, false);
            viewHolder = new LoadingViewHolder(loadingBinding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // Reused for the payment-method text color.
        int color;
        // Loading rows fail this test and get nothing bound, because their layout has no data.
        if (holder instanceof OrderViewHolder) {
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;

            orderViewHolder.binding.txtTime.setText(mItems.get(position).getTime());
            orderViewHolder.binding.txtName.setText(mItems.get(position).getName());

            orderViewHolder.binding.txtReference.setText(mItems.get(position).getReferenceNumber());

            boolean isDiscounted = mItems.get(position).getIsDiscounted();
            // Colors are looked up again on each bind.
            int gRed = mActivity.getResources().getColor(R.color.md_red_500);
            int gBlack = mActivity.getResources().getColor(R.color.black);

            orderViewHolder.binding.txtVoucher.setTextColor(isDiscounted ? gRed : gBlack);
            orderViewHolder.binding.txtVoucher.setText(isDiscounted ? "Yes" : "No");

            String paymentMethod = mItems.get(position).getPaymentMethod();
            // Trimming and case-insensitive comparison make " Online " and "ONLINE" both show in
            // red.
            color = paymentMethod.trim().compareToIgnoreCase("online") == 0 ? gRed : gBlack;
            orderViewHolder.binding.txtPaymentMode.setTextColor(color);
            orderViewHolder.binding.txtPaymentMode.setText(paymentMethod);

            // Reset to GONE first because holders are recycled; without it a tag from an earlier
            // order would stay visible on a card that has none.
            orderViewHolder.binding.tvIsFirsttime.setVisibility(View.GONE);
            if (mItems.get(position).getSpecialTag() != null && !mItems.get(position).getSpecialTag().isEmpty()) {
                orderViewHolder.binding.tvIsFirsttime.setText(mItems.get(position).getSpecialTag());
                orderViewHolder.binding.tvIsFirsttime.setVisibility(View.VISIBLE);
            }
            setStatusColor(orderViewHolder.binding.txtStatus, mItems.get(position).getStatus().getName());

            orderViewHolder.binding.cvContainer.setOnClickListener(view -> {
                Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                // The click uses the position captured when this card was bound.
                intent.putExtra(Constants.INTENT_ID, mItems.get(position).getId());
                mActivity.startActivity(intent);
            });

        }
    }

    private void setStatusColor(TextView orderStatus, String status) {
        orderStatus.setText(status);
        // The status must match one of these names exactly, including case; any other text leaves
        // the background as it was.
        switch (status) {
            case "Pending":
                orderStatus.setBackgroundColor(mActivity.getResources().getColor(R.color.pendingColor));
                break;
            case "In-progress":
                orderStatus.setBackgroundColor(mActivity.getResources().getColor(R.color.progressColor));
                break;
            case "Delivered":
                orderStatus.setBackgroundColor(mActivity.getResources().getColor(R.color.deliveredColor));
                break;
            case "Shipped":
                orderStatus.setBackgroundColor(mActivity.getResources().getColor(R.color.shippedColor));
                break;
            case "Cancelled":
                orderStatus.setBackgroundColor(mActivity.getResources().getColor(R.color.canceledColor));
                break;
            case "Declined":
                orderStatus.setBackgroundColor(mActivity.getResources().getColor(R.color.declinedColor));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Must be called after a page has been appended, or the scroll listener never triggers again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Keeps the inflated card binding so onBindViewHolder can reach its views.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        ItemOrderBinding binding;

        private OrderViewHolder(ItemOrderBinding orderBinding) {
            super(orderBinding.getRoot());
            binding = orderBinding;
        }
    }

    /**
     * Wraps the loading-row layout, which is shown for null list entries.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {

        ItemLoadingBinding binding;

        LoadingViewHolder(ItemLoadingBinding loadingBinding) {
            super(loadingBinding.getRoot());
            binding = loadingBinding;
        }
    }
}
