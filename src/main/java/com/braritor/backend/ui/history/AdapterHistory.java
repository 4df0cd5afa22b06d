/*
 * Shows a paged order history in a RecyclerView, drawing each null entry in the list as a loading
 * row and every other entry as an order card. The constructor adds a scroll listener that calls
 * the load-more listener once the last visible row comes within five rows of the end. It then sets
 * isLoading, which blocks further calls until setLoaded clears it. The caller owns the list: it
 * appends the null placeholder, adds fetched rows and notifies the adapter. Each order's status
 * also sets the colour of a status strip.
 */
package com.braritor.backend.ui.history;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.OnLoadMoreListener;
import com.braritor.backend.R;
import com.braritor.backend.databinding.ItemHistoryBinding;
import com.braritor.backend.databinding.ItemLoadingBinding;
import com.braritor.backend.model.OrdersHistory;

import java.util.List;

public class AdapterHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType picks between these two by a null check on the entry, and onCreateViewHolder
     * turns them into holders.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private boolean isLoading;
    /**
     * With 20 rows, loading starts once the last visible position reaches 15, because 20 <= 15 +
     * 5.
     */
    private int visibleThreshold = 5;
    /**
     * Refreshed from the layout manager on every scroll event and read only inside the scroll
     * listener.
     */
    private int lastVisibleItem, totalItemCount;
    private Activity mActivity;
    private List<OrdersHistory.Data> mItems;
    private OnLoadMoreListener onLoadMoreListener;

    public AdapterHistory(RecyclerView recyclerView, Activity mActivity, List<OrdersHistory.Data> mItems) {
        this.mItems = mItems;
        this.mActivity = mActivity;
        // The layout manager is read once, here, so the RecyclerView must already have a
        // LinearLayoutManager before this adapter is built; a manager of another type throws
        // ClassCastException.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Worked case: 20 rows with last visible position 14 gives 20 <= 19, which is
                // false; at 15 it gives 20 <= 20 and loading starts.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is registered, so no further trigger happens until
                    // setLoaded is called.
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
        // A null entry is the placeholder that the caller appends while the next page is fetched.
        return mItems.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_ITEM) {
            ItemHistoryBinding binding = ItemHistoryBinding.inflate(inflater, parent, false);
            return new HistoryViewHolder(binding);
        } else if (viewType == VIEW_TYPE_LOADING) {
            ItemLoadingBinding binding = ItemLoadingBinding.inflate(inflater, parent, false);
            return new LoadingViewHolder(binding);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind.
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            ItemHistoryBinding binding = historyViewHolder.binding;

            binding.txtName.setText(mItems.get(position).getUsername());
            binding.txtStatus.setText(mItems.get(position).getStatus());
            binding.txtSubtotal.setText(mItems.get(position).getSubTotal());
            binding.txtCommission.setText(mItems.get(position).getCommissionAmount());
            binding.txtDeliveryName.setText(mItems.get(position).getCourier_name());
            binding.txtDeliveryFee.setText(String.valueOf(mItems.get(position).getDeliveryFee()));
            binding.txtGst.setText(String.valueOf(mItems.get(position).getGSTAmount()));
            // Total and payment method share one view, as in "12.50 (cash)".
            binding.txtTotal.setText(mItems.get(position).getTotal() +
                    " ("+ mItems.get(position).getPayment_method() +")");
            binding.txtDate.setText(mItems.get(position).getCreatedAt());
            binding.txtReference.setText(mItems.get(position).getReferenceNumber());

            // Both discount views are hidden first because holders are recycled; otherwise a row
            // reused from a discounted order would keep showing its discount. INVISIBLE keeps
            // their space in the layout.
            binding.tvDiscount.setVisibility(View.INVISIBLE);
            binding.tvDiscountText.setVisibility(View.INVISIBLE);
            if (mItems.get(position).getDiscountAmount() > 0) {
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscountText.setVisibility(View.VISIBLE);
                // A discount of 3 shows as "-3".
                binding.tvDiscount.setText("-" + mItems.get(position).getDiscountAmount());
            }

            setStatusColor(historyViewHolder.binding.statusView, mItems.get(position).getStatus());
        }
    }


    private void setStatusColor(View v, String status) {
        // Matches exact, case-sensitive status strings; any other status sets no colour.
        switch (status) {
            case "Pending":
                v.setBackgroundColor(mActivity.getResources().getColor(R.color.pendingColor));
                break;
            case "In-progress":
                v.setBackgroundColor(mActivity.getResources().getColor(R.color.progressColor));
                break;
            case "Cancelled":
                v.setBackgroundColor(mActivity.getResources().getColor(R.color.canceledColor));
                break;
            case "Declined":
                v.setBackgroundColor(mActivity.getResources().getColor(R.color.declinedColor));
                break;
            case "Delivered":
                v.setBackgroundColor(mActivity.getResources().getColor(R.color.deliveredColor));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Must be called after each page request ends, whether it succeeded or failed, so that
     * scrolling can trigger the next load.
     */
    public void setLoaded() {
        isLoading = false;
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ItemLoadingBinding binding;

        LoadingViewHolder(ItemLoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        ItemHistoryBinding binding;

        private HistoryViewHolder(ItemHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
