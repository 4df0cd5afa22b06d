/*
 * Loads one menu item by id, shows it for editing (name, price, availability, description, image,
 * add-ons and choices), and saves or deletes it. Each request goes through ItemDetailsPresenter,
 * which answers later through the View callbacks here. Each request path turns the loading
 * indicator on, and each callback turns it off. The loaded item in mItemDetails is the shared
 * state: picking, removing and saving all read or change its add-on and choice lists, and the two
 * adapters get those lists and are notified after each change. Adding an option takes two steps:
 * fetch the whole catalogue, then handle the position the dialog reports.
 */
package com.braritor.backend.ui.item;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.braritor.backend.BaseActivity;
import com.braritor.backend.custom.CustomListDialog;
import com.braritor.backend.databinding.ActivityItemDetailsBinding;
import com.braritor.backend.model.ItemAddon;
import com.braritor.backend.model.ItemChoice;
import com.braritor.backend.model.ItemDetails;
import com.braritor.backend.utilities.Constants;
import com.braritor.backend.utilities.ImagePickerHelper;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ItemDetailsActivity extends BaseActivity implements ItemDetailsPresenter.View, CustomListDialog.ClickListener, AdapterOptions.OnItemClickListener {

    private ItemDetailsPresenter mPresenter;
    /**
     * Stays null if the intent carries no extras, and is then passed as is to the load, update and
     * delete requests.
     */
    private Integer id;
    private String name;
    private ActivityItemDetailsBinding binding;
    /**
     * Base64 JPEG of a newly picked image; it stays null until a pick succeeds, and saveItem sends
     * whatever it holds.
     */
    String uploadImage;
    ItemDetails.Data mItemDetails;
    /**
     * Catalogue lists from the last add-on or choice fetch; positions reported by the pick dialog
     * index into these, not into the item's own lists.
     */
    List<ItemAddon.Data> mItemAddons;
    List<ItemChoice.Data> mItemChoices;
    AdapterOptions addonAdapter, choicesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 when the key is absent, so extras without an id make the
            // screen load item 0.
            id = getIntent().getExtras().getInt(Constants.INTENT_ID);
            name = getIntent().getExtras().getString(Constants.INTENT_NAME);
        }
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mPresenter = new ItemDetailsPresenter(this);
        // The request is queued before the indicator is shown, and its callback cannot arrive
        // before this method returns.
        mPresenter.getItemDetails(id);
        showLoading(true);
        // Until the item has loaded there is nothing to add options to or to save.
        binding.btnAddItemAddon.setOnClickListener(view -> {
            if (mItemDetails == null) return;
            showLoading(true);
            mPresenter.getItemAddons();
        });
        binding.btnAddItemChoice.setOnClickListener(view -> {
            if (mItemDetails == null) return;
            showLoading(true);
            mPresenter.getItemChoices();
        });
    }

    /**
     * A null data argument means the load failed. mItemDetails is kept because the add, remove and
     * save steps all work on its lists; they do nothing while it is null.
     */
    @Override
    public void onGetItemDetails(ItemDetails.Data data, String failedMessage) {
        showLoading(false);
        if (data != null) {
            mItemDetails = data;
            showImage(data.getImage(), binding.itemImg);
            binding.etName.setText(data.getName());
            binding.etPrice.setText(String.valueOf(data.getPrice()));
            binding.switchAvailable.setChecked(data.getStatus());
            binding.etDescription.setText(data.getDescription());
            // Both option lists scroll sideways in three staggered rows.
            binding.addonRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
            binding.choicesRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
            // One adapter class serves both lists: it gets add-ons or choices with the other
            // argument null, and reports deletes back to this activity.
            addonAdapter = new AdapterOptions(data.getAddOns(), null, this);
            choicesAdapter = new AdapterOptions(null, data.getItemChoices(), this);
            binding.addonRecycler.setAdapter(addonAdapter);
            binding.choicesRecycler.setAdapter(choicesAdapter);
        } else {
            showMessage(failedMessage);
        }
    }

    @Override
    public void onGetItemAddons(List<ItemAddon.Data> data, String failedMessage) {
        showLoading(false);
        if (data != null) {
            mItemAddons = data;
            // The dialog takes choices and then add-ons, so passing null first shows add-ons. A
            // tap comes back as itemAddonClicked with a position in mItemAddons.
            CustomListDialog dialog = new CustomListDialog(this, null, data);
            dialog.show(getSupportFragmentManager(), "");
        } else {
            showMessage(failedMessage);
        }
    }

    @Override
    public void onGetItemChoices(List<ItemChoice.Data> data, String failedMessage) {
        showLoading(false);
        if (data != null) {
            mItemChoices = data;
            // Same dialog with the choice slot filled; a tap comes back through itemChoiceClicked.
            CustomListDialog dialog = new CustomListDialog(this, data, null);
            dialog.show(getSupportFragmentManager(), "");
        } else {
            showMessage(failedMessage);
        }
    }

    /**
     * Starts the library's picker with cropping, a size cap of about 1 MB and at most 1080 x 1080
     * pixels; the result comes back in onActivityResult.
     */
    public void uploadImage(View view) {
        ImagePicker.with(this)
                .crop()                    //Crop image
                .compress(1024)            //Final image size will be less than 1 MB
                .maxResultSize(1080, 1080)        //Final image resolution will be at most 1080 x 1080
                .start();
    }

    /**
     * On success the picked image is decoded, shown at once, re-encoded as JPEG at quality 80 and
     * kept as Base64 in uploadImage for the next save. Android's Base64.DEFAULT wraps lines, so
     * the string has line breaks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            if (data != null) {
                bitmap = ImagePickerHelper.getBitmap(data.getData(), getApplicationContext());
            }
            binding.itemImg.setImageBitmap(bitmap);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            uploadImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            showMessage(ImagePicker.getError(data));
        } else {
            showMessage("Task Cancelled");
        }
    }

    /**
     * Also receives the result of the presenter's addNewItem. On failure the screen stays open
     * with its edits so the user can try again.
     */
    @Override
    public void onUpdateItemDetails(boolean success, String failedMessage) {
        showLoading(false);
        if (success) {
            showMessage("Updated successfully!");
            this.finish();
        } else {
            showMessage(failedMessage);
        }
    }

    @Override
    public void onDeleteItemDetails(boolean success, String failedMessage) {
        showLoading(false);
        if (success) {
            showMessage("Deleted successfully!");
            this.finish();
        } else {
            showMessage(failedMessage);
        }
    }

    /**
     * Duplicates are found by name, not id, through a linear scan of the item's current choices.
     * Example: if the item already has "Large" and catalogue entry 2 is also "Large", the message
     * shows and nothing is added. Otherwise id, name, price and status are copied into the item's
     * own nested choice type.
     */
    @Override
    public void itemChoiceClicked(int position) {
        for (int i = 0; i < mItemDetails.getItemChoices().size(); i++) {
            if (mItemDetails.getItemChoices().get(i).getName().equals(mItemChoices.get(position).getName())) {
                showMessage("This item Choice already added!");
                return;
            }
        }
        ItemDetails.Data.ItemChoice itemChoice = new ItemDetails.Data.ItemChoice(mItemChoices.get(position).getId(), mItemChoices.get(position).getName(), mItemChoices.get(position).getPrice(), mItemChoices.get(position).getStatus());
        mItemDetails.getItemChoices().add(itemChoice);
        choicesAdapter.notifyDataSetChanged();
    }

    @Override
    public void itemAddonClicked(int position) {
        for (int i = 0; i < mItemDetails.getAddOns().size(); i++) {
            if (mItemDetails.getAddOns().get(i).getName().equals(mItemAddons.get(position).getName())) {
                showMessage("This addon already added!");
                return;
            }
        }
        // Same name check as for choices. The nested AddOn constructor takes description first,
        // then id, name, price and status.
        ItemDetails.Data.AddOn addOn = new ItemDetails.Data.AddOn(mItemAddons.get(position).getDescription(), mItemAddons.get(position).getId(), mItemAddons.get(position).getName(), mItemAddons.get(position).getPrice(), mItemAddons.get(position).getStatus());
        mItemDetails.getAddOns().add(addOn);
        addonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddonDeleteClick(int position) {
        // Removes by element rather than by index (List.remove(Object)), so the first entry equal
        // to the one at that position is the one dropped.
        mItemDetails.getAddOns().remove(mItemDetails.getAddOns().get(position));
        addonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChoiceDeleteClick(int position) {
        mItemDetails.getItemChoices().remove(mItemDetails.getItemChoices().get(position));
        choicesAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing is sent before the item has loaded or while name or price is empty. The new object
     * combines the loaded item's choices, add-ons, categories and taxable flag with the form's
     * text, switch and uploadImage, and the image type is always "jpg".
     */
    public void saveItem(View view) {
        if (mItemDetails == null || !validate()) return;
        showLoading(true);
        ItemDetails.Data data = new ItemDetails.Data(mItemDetails.getItemChoices(), mItemDetails.getAddOns(), mItemDetails.getCategories(), binding.etDescription.getText().toString(), id, uploadImage, "jpg", mItemDetails.is_taxable(), binding.etName.getText().toString(), Double.valueOf(binding.etPrice.getText().toString()), binding.switchAvailable.isChecked());
        mPresenter.updateItemDetails(id, data);
    }

    /**
     * Sends only the id from the intent, without any check that the item has loaded.
     */
    public void deleteItem(View view) {
        showLoading(true);
        mPresenter.deleteItem(id);
    }

    /**
     * Both fields are checked every time, so both errors can show together and an old error is
     * cleared once fixed. Example: empty name and price "4.5" set the name error, clear the price
     * error and return false.
     */
    private boolean validate() {
        boolean isValid = true;
        String name = binding.etName.getText().toString();
        String price = binding.etPrice.getText().toString();
        if (TextUtils.isEmpty(name)) {
            binding.etName.setError("This field cannot be empty!");
            isValid = false;
        } else {
            binding.etName.setError(null);
        }
        if (TextUtils.isEmpty(price)) {
            binding.etPrice.setError("This field cannot be empty!");
            isValid = false;
        } else {
            binding.etPrice.setError(null);
        }
        return isValid;
    }
}
