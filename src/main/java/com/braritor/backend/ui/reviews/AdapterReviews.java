/*
 * Shows a list of review records in a RecyclerView, writing each record's name, title, comment,
 * date, star rank and reply text into an inflated item layout. Every holder gets the listener
 * passed to the adapter's constructor. Only the reply text view is clickable, and a tap reports
 * the holder's adapter position to that listener. A review with no reply shows a placeholder
 * string instead, and its verified label is hidden.
 */
package com.braritor.backend.ui.reviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.R;
import com.braritor.backend.databinding.ItemReviewBinding;
import com.braritor.backend.model.Reviews;

import java.util.List;

public class AdapterReviews extends RecyclerView.Adapter<AdapterReviews.viewHolder> {

    /**
     * May be null. getItemCount then reports zero, so onBindViewHolder is never asked to index it.
     */
    private List<Reviews.Data> mItems;
    private OnItemClickListener mOnItemClickListener;

    public AdapterReviews(List<Reviews.Data> items, OnItemClickListener onItemClickListener){
        mItems = items;
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReviewBinding binding = ItemReviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new viewHolder(binding, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.binding.txtName.setText(mItems.get(position).getName());
        holder.binding.txtTitle.setText(mItems.get(position).getTitle());
        holder.binding.txtComment.setText(mItems.get(position).getComment());
        holder.binding.txtDate.setText(mItems.get(position).getCreatedAt());
        holder.binding.rating.setRating(mItems.get(position).getRank());

        // The reply decides both the reply text and the label's visibility. Holders are recycled,
        // so every branch sets both views; otherwise a row would keep the text or label left over
        // from the review it showed before.
        if(mItems.get(position).getReply() != null){
            holder.binding.txtReply.setText(mItems.get(position).getReply());
            // The label is visible only when getReplyVerified() is false.
            if(!mItems.get(position).getReplyVerified()){
                holder.binding.txtVerified.setVisibility(View.VISIBLE);
            } else {
                holder.binding.txtVerified.setVisibility(View.GONE);
            }
        }
        else {
            // The placeholder string resource is shown in the reply slot while there is no reply
            // yet.
            holder.binding.txtReply.setText(R.string.reply_here);
            holder.binding.txtVerified.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Keeps the inflated binding, so onBindViewHolder can write to the row's views directly.
     */
    public class viewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemReviewBinding binding;
        OnItemClickListener onItemClickListener;

        private viewHolder(ItemReviewBinding itemView, OnItemClickListener onItemClickListener) {
            super(itemView.getRoot());
            binding = itemView;
            this.onItemClickListener = onItemClickListener;
            // Runs once per created holder rather than on every bind. The single-argument
            // setTextSize takes scaled pixels.
            binding.txtVerified.setTextSize(10);
            // Only the reply view is a click target; taps elsewhere on the row do nothing.
            binding.txtReply.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the list is being laid out,
            // and the activity's handler checks for that.
            onItemClickListener.onItemClick(this.getAdapterPosition());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
