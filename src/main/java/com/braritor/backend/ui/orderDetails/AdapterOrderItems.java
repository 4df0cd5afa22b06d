/*
 * Renders the lines of one order: each shows a name with an optional note, the unit price, the
 * quantity, and optional addon and choice sub-lists. Addons and choices appear as
 * newline-separated columns built in a single pass, and that pass also adds up their cost so the
 * row's amount can include them. Rows are recycled, so each optional section is shown or hidden on
 * every bind.
 */
package com.braritor.backend.ui.orderDetails;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.databinding.ItemOrderItemBinding;
import com.braritor.backend.model.OrderDetails;

import java.util.List;

public class AdapterOrderItems extends RecyclerView.Adapter<AdapterOrderItems.viewHolder> {

    private List<OrderDetails.Data.OrderItem> mItems;
    private Activity mActivity;

    public AdapterOrderItems(Activity activity, List<OrderDetails.Data.OrderItem> items) {
        mItems = items;
        mActivity = activity;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderItemBinding binding = ItemOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new viewHolder(binding);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {

        // The note goes on its own line under the name, and an empty note adds nothing.
        String note = mItems.get(position).getNote().isEmpty() ? "" : "\n" + mItems.get(position).getNote();
        holder.binding.txtName.setText(mItems.get(position).getName() + note);
        // The price arrives as text and is shown unchanged. It is parsed only for the amount
        // below.
        holder.binding.txtPrice.setText(mItems.get(position).getPrice());
        holder.binding.txtQuantity.setText(String.valueOf(mItems.get(position).getQuantity()));

        // Running sum of addon and choice costs for this row. It starts at zero, so a plain item's
        // amount is just price times quantity.
        double totalPrice = 0;

        if (mItems.get(position).getAddons() != null && !mItems.get(position).getAddons().isEmpty()) {
            holder.binding.lnAddons.setVisibility(View.VISIBLE);

            String addonName = "", addonPrice = "", addonQuantity = "";

            // Each pass appends one entry and a newline to each of the three columns, so their
            // lines stay aligned.
            for (int i = 0; i < mItems.get(position).getAddons().size(); i++) {
                addonName = addonName + mItems.get(position).getAddons().get(i).getName() + "\n";
                addonPrice = addonPrice + mItems.get(position).getAddons().get(i).getPrice() + "\n";
                addonQuantity = addonQuantity + mItems.get(position).getAddons().get(i).getQuantity() + "\n";

                // Each addon costs its own price times its own quantity.
                totalPrice += mItems.get(position).getAddons().get(i).getPrice() * mItems.get(position).getAddons().get(i).getQuantity();
            }

            holder.binding.txtAddonName.setText(addonName);
            holder.binding.txtAddonPrice.setText(addonPrice);
            holder.binding.txtAddonQuantity.setText(addonQuantity);
        } else {
            // A recycled row may still show another line's addons.
            holder.binding.lnAddons.setVisibility(View.GONE);
        }


        if (mItems.get(position).getItemChoices() != null && !mItems.get(position).getItemChoices().isEmpty()) {
            holder.binding.lnChoices.setVisibility(View.VISIBLE);

            String choiceName = "", choicePrice = "", choiceQuantity = "";

            for (int i = 0; i < mItems.get(position).getItemChoices().size(); i++) {
                choiceName = choiceName + mItems.get(position).getItemChoices().get(i).getName() + "\n";
                choicePrice = choicePrice + mItems.get(position).getItemChoices().get(i).getPrice() + "\n";
                // Choices have no quantity of their own, so each one shows the item's quantity.
                choiceQuantity = choiceQuantity + mItems.get(position).getQuantity() + "\n";

                // A choice is charged once for each unit of the item.
                totalPrice += mItems.get(position).getQuantity() * mItems.get(position).getItemChoices().get(i).getPrice();
            }

            holder.binding.txtChoiceName.setText(choiceName);
            holder.binding.txtChoicePrice.setText(choicePrice);
            holder.binding.txtChoiceQuantity.setText(choiceQuantity);
        } else {
            // Hidden for the same recycling reason as the addons section.
            holder.binding.lnChoices.setVisibility(View.GONE);
        }

        // The amount is price times quantity plus the addon and choice costs. For example, price
        // "5.00" and quantity 2, with one addon at 1.5 × 2 and one choice at 0.5, gives 10.0 + 3.0
        // + 1.0 = 14.0, shown as "14.0".
        holder.binding.txtAmount.setText(String.valueOf((Double.parseDouble(mItems.get(position).getPrice()) * mItems.get(position).getQuantity()) + totalPrice));
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        ItemOrderItemBinding binding;

        private viewHolder(ItemOrderItemBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }
}
