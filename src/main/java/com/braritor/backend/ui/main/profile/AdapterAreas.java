/*
 * Feeds a list of restaurant areas into a RecyclerView, one row per area showing only the area's
 * name. onCreateViewHolder inflates each row's view binding once and keeps it on the holder, so
 * onBindViewHolder only writes the name into that binding's title.
 */
package com.braritor.backend.ui.main.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.databinding.ItemAreaBinding;
import com.braritor.backend.model.RestaurantDetails;

import java.util.List;

public class AdapterAreas extends RecyclerView.Adapter<AdapterAreas.viewHolder> {
    private List<RestaurantDetails.Data.Area> mItems;

    public AdapterAreas(List<RestaurantDetails.Data.Area> mItems) {
        this.mItems = mItems;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemAreaBinding binding = ItemAreaBinding.inflate(inflater, parent, false);
        return new viewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.binding.txtTitle.setText(mItems.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and the list is never read.
        return mItems == null ? 0 : mItems.size();
    }

    static class viewHolder extends RecyclerView.ViewHolder {
        ItemAreaBinding binding;

        viewHolder(ItemAreaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
