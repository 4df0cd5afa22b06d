/*
 * Lists either item choices or add-ons as cards with a title and a price, and reports which card
 * was tapped by its position. One list is expected to be non-null. The choices list is used when
 * present, otherwise the add-on list, both for binding and for counting. Taps on a card's
 * container go to the listener given at construction.
 */
package com.braritor.backend.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.databinding.ItemOptionSelectionBinding;
import com.braritor.backend.model.ItemAddon;
import com.braritor.backend.model.ItemChoice;

import java.util.List;

public class AdapterOptionSelection extends RecyclerView.Adapter<AdapterOptionSelection.viewHolder> {

    private List<ItemAddon.Data> mAddonsList;
    private List<ItemChoice.Data> mChoicesItems;

    private OnItemClickListener mOnItemClickListener;


    public AdapterOptionSelection(List<ItemChoice.Data> mChoicesItems, List<ItemAddon.Data> mAddonsList, OnItemClickListener mOnItemClickListener) {
        this.mChoicesItems = mChoicesItems;
        this.mAddonsList = mAddonsList;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOptionSelectionBinding binding = ItemOptionSelectionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new viewHolder(binding, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterOptionSelection.viewHolder holder, int position) {
        // Choices take precedence, so if both lists are set the add-ons are never shown.
        if (mChoicesItems != null) {
            holder.binding.txtTitle.setText(mChoicesItems.get(position).getName());
            // A price of 5.00 shows as "RM 5.00".
            holder.binding.txtPrice.setText("RM " + mChoicesItems.get(position).getPrice());
        } else if (mAddonsList != null) {
            holder.binding.txtTitle.setText(mAddonsList.get(position).getName());
            holder.binding.txtPrice.setText("RM " + mAddonsList.get(position).getPrice());
        }
    }

    @Override
    public int getItemCount() {
        // At least one list must be non-null; with both null this throws NullPointerException.
        return mChoicesItems == null ? mAddonsList.size() : mChoicesItems.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemOptionSelectionBinding binding;
        OnItemClickListener onItemClickListener;

        private viewHolder(ItemOptionSelectionBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;

            // Only the container view reacts to taps.
            binding.cvContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is passed on unchecked, so it can be RecyclerView.NO_POSITION (-1)
            // while the adapter is changing.
            onItemClickListener.onItemClick(getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
