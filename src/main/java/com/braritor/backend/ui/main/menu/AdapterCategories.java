/*
 * Binds menu categories to RecyclerView rows, showing each row's name, item count and enabled
 * switch. Taps on a row are reported to an OnItemClickListener by adapter position. When the
 * switch is tapped, the holder first flips the category's status in the list it shares with its
 * owner and only then reports the tap. The listener can therefore read the new status at that
 * position.
 */
package com.braritor.backend.ui.main.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.databinding.ItemCategoryBinding;
import com.braritor.backend.model.Categories;

import java.util.List;

public class AdapterCategories extends RecyclerView.Adapter<AdapterCategories.viewHolder> {

    /**
     * This is the caller's own list, assigned by reference, so status flips made here are visible
     * to whoever passed it in.
     */
    private List<Categories.Data> mItems;
    private OnItemClickListener mOnItemClickListener;

    public AdapterCategories(List<Categories.Data> list, OnItemClickListener onItemClickListener) {
        mItems = list;
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCategoryBinding binding = ItemCategoryBinding.inflate(inflater, parent, false);
        return new viewHolder(binding, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.binding.txtName.setText(mItems.get(position).getName());
        // The count is shown with a suffix, so a total of 3 is shown as "3 Items".
        holder.binding.txtItems.setText(mItems.get(position).getTotalItems()+" Items");
        holder.binding.switchEnable.setChecked(mItems.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is drawn until data arrives.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Every callback gets the adapter position of the tapped row, not a category id; the receiver
     * looks the row up in its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemSwitchClick(int position);

        void onItemEditClick(int position);

        void onItemDeleteClick(int position);
    }

    public class viewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener onItemClickListener;
        ItemCategoryBinding binding;

        private viewHolder(ItemCategoryBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;
            // All four views share this holder as their click listener, and onClick tells them
            // apart by each view's tag.
            this.binding.switchEnable.setOnClickListener(this);
            this.binding.cvContainer.setOnClickListener(this);
            this.binding.imgDelete.setOnClickListener(this);
            this.binding.imgEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The action is chosen from the tag string on the clicked view, so the layout's tags
            // must match these cases exactly.
            switch (view.getTag().toString()) {
                case "switch":
                    // The status is flipped before the callback, so the listener reads the value
                    // the user just chose; a category that was true becomes false, and false is
                    // then what gets sent.
                    mItems.get(getAdapterPosition()).setStatus(!mItems.get(getAdapterPosition()).getStatus());
                    onItemClickListener.onItemSwitchClick(getAdapterPosition());
                    break;
                case "edit":
                    onItemClickListener.onItemEditClick(getAdapterPosition());
                    break;
                case "delete":
                    onItemClickListener.onItemDeleteClick(getAdapterPosition());
                    break;
                // Any other tag, such as the card container's, is treated as opening the row.
                default:
                    onItemClickListener.onItemClick(getAdapterPosition());
                    break;
            }
        }
    }
}
