/*
 * A screen that lists add-ons or choices, picked by the type string passed in the intent, and lets
 * the user toggle, edit, delete or create entries. Each action goes through ItemOptionsPresenter,
 * which answers through the on...Option methods. Deletes and creates reload the whole list, while
 * edits change the local list first and only redraw the adapter. tempId and tempPosition carry the
 * edited row from onItemEditClick to agreeClicked, and a null tempId makes agreeClicked create an
 * entry instead of updating one.
 */
package com.braritor.backend.ui.itemOptions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braritor.backend.BaseActivity;
import com.braritor.backend.R;
import com.braritor.backend.custom.CustomEditDialog;
import com.braritor.backend.databinding.ActivityItemOptionsBinding;
import com.braritor.backend.model.ItemAddon;
import com.braritor.backend.model.ItemChoice;
import com.braritor.backend.utilities.Constants;

import java.util.List;

public class ItemOptionsActivity extends BaseActivity
        implements ItemOptionsPresenter.View, AdapterOptions.OnItemClickListener, CustomEditDialog.ClickListener {

    private ActivityItemOptionsBinding binding;
    private String type;
    private ItemOptionsPresenter mPresenter;
    AdapterOptions adapter;
    /**
     * tempPosition and tempId hold the row index and server id of the entry being edited.
     * onItemEditClick sets them; tempId is cleared by every update reply and by addAddNew.
     */
    Integer tempPosition;
    Integer tempId;
    List<ItemAddon.Data> mItemAddon;
    List<ItemChoice.Data> mItemChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemOptionsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString(Constants.INTENT_NAME);
        }

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(type);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mPresenter = new ItemOptionsPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so the screen shows server data each time it
        // returns to the front. The loader is shown after the request is queued because the reply
        // arrives later.
        mPresenter.getOptions(type);
        showLoading(true);
    }

    @Override
    public void onGetOptions(List<ItemChoice.Data> choiceItems, List<ItemAddon.Data> addonItems, String message) {
        showLoading(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A null list for the current type means the presenter reported an error. The message is
        // shown and any adapter already set stays in place.
        if (type.equals("Addons") && addonItems == null) {
            showMessage(message);
            return;
        } else if (type.equals("Choices") && choiceItems == null) {
            showMessage(message);
            return;
        }
        // A new adapter is built on each successful load. It gets only the list for this type,
        // with null for the other, which is what its null checks rely on.
        if (type.equals("Addons")) {
            mItemAddon = addonItems;
            adapter = new AdapterOptions(mItemAddon, null, this);
            binding.recyclerView.setAdapter(adapter);
        }
        if (type.equals("Choices")) {
            mItemChoice = choiceItems;
            adapter = new AdapterOptions(null, mItemChoice, this);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDeleteOption(boolean isSuccess, String message) {
        showLoading(false);
        if (isSuccess) {
            showMessage("Deleted successfully!");
            showLoading(true);
            mPresenter.getOptions(type);
        } else {
            showMessage(message);
        }
    }

    @Override
    public void onUpdateOption(boolean isSuccess, String message) {
        showLoading(false);
        tempId = null;
        if (isSuccess) {
            showMessage("Updated successfully!");
            // agreeClicked already changed the row in the local list, so redrawing is enough to
            // show the edit.
            adapter.notifyDataSetChanged();
        } else {
            showMessage(message);
            // The local change is undone by fetching the list again.
            showLoading(true);
            mPresenter.getOptions(type);
        }
    }

    @Override
    public void onCreateOption(boolean isSuccess, String message) {
        showLoading(false);
        if (isSuccess) {
            showMessage("Created successfully!");
            showLoading(true);
            mPresenter.getOptions(type);
        } else {
            showMessage(message);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemSwitchClick(int position) {
        showLoading(true);
        // The adapter has already flipped this item's status, so the value sent is the new state;
        // name and price are null, so only the status is sent. Type is compared with
        // R.string.choices here, and any other value reads from the add-on list.
        mPresenter.updateOption(type.equals(getString(R.string.choices)) ? mItemChoice.get(position).getId() : mItemAddon.get(position).getId(), null, null,
                type.equals(getString(R.string.choices)) ? mItemChoice.get(position).getStatus() : mItemAddon.get(position).getStatus(), type);
    }

    @Override
    public void onItemEditClick(int position) {
        // The row's id and position are kept for agreeClicked, and the dialog opens filled with
        // the current name and price.
        tempId = type.equals(getString(R.string.choices)) ? mItemChoice.get(position).getId() : mItemAddon.get(position).getId();
        tempPosition = position;
        new CustomEditDialog(this, type.equals(getString(R.string.choices)) ? getString(R.string.update_choice) : getString(R.string.update_addon), type.equals(getString(R.string.choices)) ? mItemChoice.get(position).getName() : mItemAddon.get(position).getName(),
                type.equals(getString(R.string.choices)) ? String.valueOf(mItemChoice.get(position).getPrice()) : String.valueOf(mItemAddon.get(position).getPrice())).show(getSupportFragmentManager(), "");
    }

    @Override
    public void onItemDeleteClick(int position) {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    showLoading(true);
                    // The position is captured by the lambda, so the id is read from the list only
                    // when Yes is pressed; No just closes the dialog.
                    mPresenter.deleteOption(type.equals(getString(R.string.choices)) ? mItemChoice.get(position).getId() : mItemAddon.get(position).getId(), type);
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.confirmation).setMessage(R.string.are_u_sure_delete).setPositiveButton(R.string.yes, dialogClickListener)
                .setNegativeButton(R.string.no, dialogClickListener).show();
    }

    /**
     * The dialog opens with no preset values. tempId is cleared, so agreeClicked runs createOption
     * even after a cancelled edit.
     */
    public void addAddNew(View view) {
        tempId = null;
        new CustomEditDialog(this, type, null).show(getSupportFragmentManager(), "");
    }

    @Override
    public void agreeClicked(String... textIn) {
        showLoading(true);
        // A non-null tempId means the dialog came from onItemEditClick. textIn[0] is the name and
        // textIn[1] is the price text.
        if (tempId != null) {
            if (type.equals(getString(R.string.choices))) {
                // The row is changed locally before the request, and if the update fails
                // onUpdateOption reloads the list. A price text that is not a number makes
                // parseDouble throw before any request is sent.
                mItemChoice.get(tempPosition).setName(textIn[0]);
                mItemChoice.get(tempPosition).setPrice(Double.parseDouble(textIn[1]));
            } else {
                mItemAddon.get(tempPosition).setName(textIn[0]);
                mItemAddon.get(tempPosition).setPrice(Double.parseDouble(textIn[1]));
            }
            // The price is passed on as the raw text, not as the parsed double.
            mPresenter.updateOption(tempId, textIn[0], textIn[1], null, type);
        } else {
            mPresenter.createOption(textIn[0], textIn[1], type);
        }
    }
}
