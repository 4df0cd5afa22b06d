/*
 * Shows menu items as cards with name, price, thumbnail and an enable switch, and narrows them by
 * a name search. The adapter works on the caller's own list and keeps a separate snapshot of the
 * starting items, which every search reads from. A search result replaces the contents of the
 * shown list in place. Card and switch clicks go through the view holder to OnItemClickListener,
 * and a switch click flips the item's status in the list before the listener is told.
 */
package com.braritor.backend.ui.menuList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braritor.backend.databinding.ItemMenuBinding;
import com.braritor.backend.model.MenuList;

import java.util.ArrayList;
import java.util.List;

public class AdapterMenu extends RecyclerView.Adapter<AdapterMenu.viewHolder> implements Filterable {

    /**
     * Same list object the constructor receives, so filtering and switch toggles also change the
     * caller's list.
     */
    private List<MenuList.Data> mItems;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    /**
     * Copy of the items at construction. Searches always read from it, so a narrower search can
     * widen again.
     */
    private List<MenuList.Data> mItemsFull;

    public AdapterMenu(Context context, List<MenuList.Data> items, OnItemClickListener listener) {
        mItems = items;
        mItemsFull = new ArrayList<>(items);
        mContext = context;
        mOnItemClickListener = listener;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMenuBinding binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new viewHolder(binding, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        holder.binding.txtName.setText(mItems.get(position).getName());
        holder.binding.txtPrice.setText(String.valueOf(mItems.get(position).getPrice()));
        // Glide loads the thumbnail asynchronously into the recycled image view.
        Glide.with(mContext).load(mItems.get(position).getImageThumbnail()).into(holder.binding.itemImg);
        holder.binding.switchEnable.setChecked(mItems.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public Filter getFilter() {
        return listFilter;
    }

    private final Filter listFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<MenuList.Data> filteredList = new ArrayList<>();
            // Null or empty text restores every item from the snapshot.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(mItemsFull);
            } else {
                // Case-insensitive substring match on the name, with surrounding spaces trimmed
                // from the query; e.g. " piz" keeps "Pizza Margherita".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (MenuList.Data item : mItemsFull) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults result = new FilterResults();
            result.values = filteredList;
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling the same list, rather than swapping in a new one, keeps the
            // caller's list in step with adapter positions.
            mItems.clear();
            mItems.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public class viewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener onItemClickListener;
        ItemMenuBinding binding;

        private viewHolder(ItemMenuBinding view, OnItemClickListener listener) {
            super(view.getRoot());
            binding = view;
            onItemClickListener = listener;
            view.switchEnable.setOnClickListener(this);
            view.cvContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The clicked view's tag tells the switch apart from the card, and only the switch
            // changes state here.
            if ("switch".equals(v.getTag().toString())) {
                // The status is flipped locally first, so the listener reads the new value when it
                // looks up this position.
                mItems.get(getAdapterPosition()).setStatus(!mItems.get(getAdapterPosition()).getStatus());
                onItemClickListener.onItemSwitchClick(getAdapterPosition());
            }else{
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

        void onItemSwitchClick(int position);
    }
}
