/*
 * Shows blocked users in a RecyclerView, one row per entry with its name and block reason. Each
 * row has an underlined unblock label. Tapping that label passes the row's adapter position to the
 * listener given at construction, which decides what to do with it.
 */
package com.braritor.backend.ui.blocklist;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.databinding.ItemBlocklistBinding;
import com.braritor.backend.model.BlockList;

import java.util.List;

public class AdapterBlockList extends RecyclerView.Adapter<AdapterBlockList.viewHolder> {

    /**
     * Held as given, so the row count and contents follow this list.
     */
    private List<BlockList.Data> mItems;
    private AdapterBlockList.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AdapterBlockList(List<BlockList.Data> items, AdapterBlockList.OnItemClickListener onItemClickListener) {
        mItems = items;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public AdapterBlockList.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemBlocklistBinding binding = ItemBlocklistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AdapterBlockList.viewHolder(binding, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(AdapterBlockList.viewHolder holder, int position) {

        holder.binding.txtName.setText(mItems.get(position).getName());
        holder.binding.txtReason.setText(mItems.get(position).getReason());
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return (mItems == null) ? 0 : mItems.size();
    }


    /**
     * Each holder keeps its row binding and the shared listener, so a click needs no lookup
     * through the adapter.
     */
    public class viewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemBlocklistBinding binding;
        AdapterBlockList.OnItemClickListener onItemClickListener;

        private viewHolder(ItemBlocklistBinding view, AdapterBlockList.OnItemClickListener itemClickListener) {
            super(view.getRoot());
            binding = view;
            onItemClickListener = itemClickListener;

            // The underline flag is OR'd into the existing flags, keeping any paint flags already
            // set.
            binding.txtUnblock.setPaintFlags(binding.txtUnblock.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.txtUnblock.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
           // getAdapterPosition can be RecyclerView.NO_POSITION while the list is changing, so
           // listeners must check it before indexing.
           onItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
