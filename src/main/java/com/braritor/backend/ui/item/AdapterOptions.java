/*
 * Shows the add-ons or choices already attached to an item, each with a delete icon, and reports
 * which row's delete icon was tapped. One list is given and the other is null. The non-null list
 * decides both which rows are shown and which listener callback fires.
 */
package com.braritor.backend.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.databinding.ItemOptionBinding;
import com.braritor.backend.model.ItemDetails;

import java.util.List;

public class AdapterOptions extends RecyclerView.Adapter<AdapterOptions.viewHolder> {

    /**
     * These lists are the caller's own; the caller changes them and then notifies this adapter.
     */
    List<ItemDetails.Data.AddOn> mAddons;
    List<ItemDetails.Data.ItemChoice> mItemChoices;

    OnItemClickListener mOnItemClickListener;


    public AdapterOptions(List<ItemDetails.Data.AddOn> mAddons, List<ItemDetails.Data.ItemChoice> mItemChoices, OnItemClickListener mOnItemClickListener) {
        this.mAddons = mAddons;
        this.mItemChoices = mItemChoices;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOptionBinding binding = ItemOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new viewHolder(binding, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterOptions.viewHolder holder, int position) {
        // Add-ons take precedence when both lists are set.
        if (mAddons != null) {
            holder.binding.txtTitle.setText(mAddons.get(position).getName());
        } else {
            holder.binding.txtTitle.setText(mItemChoices.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        // With both lists null this throws NullPointerException, so one must be given.
        return mAddons == null ? mItemChoices.size() : mAddons.size();
    }

    class viewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemOptionBinding binding;
        OnItemClickListener onItemClickListener;

        viewHolder(ItemOptionBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;

            // Only the delete icon reacts to taps.
            binding.imgDelete.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The callback is chosen by which list is null; when both are non-null, a tap reports
            // nothing.
            if (mAddons == null) {
                onItemClickListener.onChoiceDeleteClick(getAdapterPosition());
            } else if (mItemChoices == null) {
                onItemClickListener.onAddonDeleteClick(getAdapterPosition());
            }
        }
    }


    public interface OnItemClickListener {
        void onAddonDeleteClick(int pos);

        void onChoiceDeleteClick(int pos);
    }

}
