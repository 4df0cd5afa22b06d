/*
 * Shows one list of options, either add-ons or choices, as rows with a name, an "RM" price label
 * and an enable switch, and passes row taps to a listener by adapter position. Only one of the two
 * lists is expected to be set. Binding, toggling and counting all check the add-on list first and
 * use the choice list only when the add-on list is null. The view holder flips the status of the
 * tapped item in place before it calls the listener, so the listener reads the new value from the
 * list it shares with the adapter.
 */
package com.braritor.backend.ui.itemOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.databinding.ItemCategoryBinding;
import com.braritor.backend.model.ItemAddon;
import com.braritor.backend.model.ItemChoice;

import java.util.List;

public class AdapterOptions extends RecyclerView.Adapter<AdapterOptions.viewHolder> {

    private List<ItemAddon.Data> mAddonItems;
    private List<ItemChoice.Data> mChoiceItems;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemSwitchClick(int position);
        void onItemEditClick(int position);
        void onItemDeleteClick(int position);
    }

    /**
     * The holder registers itself for clicks on the switch, container, delete and edit views, and
     * routes each click by the text of the clicked view's tag.
     */
    public class viewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemCategoryBinding binding;
        OnItemClickListener onItemClickListener;

        private viewHolder(ItemCategoryBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;
            this.binding.switchEnable.setOnClickListener(this);
            this.binding.cvContainer.setOnClickListener(this);
            this.binding.imgDelete.setOnClickListener(this);
            this.binding.imgEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tags "switch", "delete" and "edit" each go to their own callback; any other tag
            // reaches onItemClick.
            switch (v.getTag().toString()) {
                case "switch":
                    // The status is toggled in the list before the callback, so a switch turned
                    // from on to off makes getStatus() return false when onItemSwitchClick reads
                    // it.
                    if (mAddonItems != null)
                        mAddonItems.get(getAdapterPosition()).setStatus(!mAddonItems.get(getAdapterPosition()).getStatus());
                    else if (mChoiceItems != null)
                        mChoiceItems.get(getAdapterPosition()).setStatus(!mChoiceItems.get(getAdapterPosition()).getStatus());
                    onItemClickListener.onItemSwitchClick(getAdapterPosition());
                    break;

                case "delete":
                    onItemClickListener.onItemDeleteClick(getAdapterPosition());
                    break;

                case "edit":
                    onItemClickListener.onItemEditClick(getAdapterPosition());
                    break;

                default:
                    onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public AdapterOptions(List<ItemAddon.Data> mAddonItems, List<ItemChoice.Data> mChoiceItems, OnItemClickListener mOnItemClickListener) {
        this.mAddonItems = mAddonItems;
        this.mChoiceItems = mChoiceItems;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCategoryBinding itemBinding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new viewHolder(itemBinding, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        if (mAddonItems != null) {
            holder.binding.txtName.setText(mAddonItems.get(position).getName());
            // The price is appended in its string form, so a price of 5.5 shows as "RM 5.5".
            holder.binding.txtItems.setText("RM " + mAddonItems.get(position).getPrice());
            holder.binding.switchEnable.setChecked(mAddonItems.get(position).getStatus());
        } else if (mChoiceItems != null) {
            holder.binding.txtName.setText(mChoiceItems.get(position).getName());
            holder.binding.txtItems.setText("RM " + mChoiceItems.get(position).getPrice());
            holder.binding.switchEnable.setChecked(mChoiceItems.get(position).getStatus());
        }
    }

    @Override
    public int getItemCount() {
        // The add-on list size is used whenever that list is non-null, the same order that binding
        // and toggling follow.
        return mAddonItems == null ? mChoiceItems.size() : mAddonItems.size();
    }
}
