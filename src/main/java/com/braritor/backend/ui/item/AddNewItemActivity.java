/*
 * Builds a new item in a form and submits it through ItemDetailsPresenter. An empty
 * ItemDetails.Data starts with one category built from the intent's id. Its add-on and choice
 * lists are shared with two AdapterOptions, so adding or deleting updates the model and the screen
 * together. The add buttons fetch the available add-ons or choices and show them in
 * CustomListDialog; a tap copies the picked entry into the model unless one with the same name is
 * already there. A picked image is stored JPEG-compressed and Base64-encoded, and saveItem
 * validates name and price, fills in the model and sends it; a successful reply closes the screen.
 */
package com.braritor.backend.ui.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;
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

public class AddNewItemActivity extends BaseActivity implements ItemDetailsPresenter.View, CustomListDialog.ClickListener,
        AdapterOptions.OnItemClickListener {

    private ActivityItemDetailsBinding binding;
    AdapterOptions choicesAdapter, addonAdapter;
    ItemDetails.Data mItemDetails;
    private ItemDetailsPresenter mPresenter;
    /**
     * The most recently fetched list; positions reported by the dialog index into this list, not
     * into the item's own choices.
     */
    List<ItemChoice.Data> mItemChoices;
    List<ItemAddon.Data> mItemAddons;

    /**
     * Base64 text of the picked image; null until an image is picked.
     */
    String uploadImage;
    private String name;
    /**
     * Stays null when the intent has no extras; getInt returns 0 when only the key is missing.
     */
    private Integer id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getInt(Constants.INTENT_ID);
            name = getIntent().getExtras().getString(Constants.INTENT_NAME);
        }

        binding.btnDelete.setVisibility(View.GONE);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mPresenter = new ItemDetailsPresenter(this);

        mItemDetails = new ItemDetails.Data();

        // The item is created with exactly this one category.
        ItemDetails.Data.Category category = new ItemDetails.Data.Category(id);
        mItemDetails.getCategories().add(category);

        binding.addonRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        binding.choicesRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        // Each adapter gets the model's own list, so changing that list and calling
        // notifyDataSetChanged is enough to refresh it.
        addonAdapter = new AdapterOptions(mItemDetails.getAddOns(), null, this);
        choicesAdapter = new AdapterOptions(null, mItemDetails.getItemChoices(), this);
        binding.addonRecycler.setAdapter(addonAdapter);
        binding.choicesRecycler.setAdapter(choicesAdapter);


        binding.btnAddItemAddon.setOnClickListener(view -> {
            // The loading indicator is hidden again in onGetItemAddons.
            showLoading(true);
            mPresenter.getItemAddons();
        });

        binding.btnAddItemChoice.setOnClickListener(view -> {
            showLoading(true);
            mPresenter.getItemChoices();
        });

    }

    @Override
    public void itemChoiceClicked(int pos) {

        // Duplicates are found by name only; each existing entry must have a non-null name for
        // equals to be called on it.
        for (int i = 0; i < mItemDetails.getItemChoices().size(); i++) {
            if (mItemDetails.getItemChoices().get(i).getName().equals(mItemChoices.get(pos).getName())) {
                showMessage("This item Choice already added!");
                return;
            }
        }

        // Copies the fetched choice into the item's own choice type, which is what is sent on
        // save.
        ItemDetails.Data.ItemChoice choice = new ItemDetails.Data.ItemChoice(
                mItemChoices.get(pos).getId(), mItemChoices.get(pos).getName(),
                mItemChoices.get(pos).getPrice(), mItemChoices.get(pos).getStatus());
        mItemDetails.getItemChoices().add(choice);
        choicesAdapter.notifyDataSetChanged();
    }

    @Override
    public void itemAddonClicked(int pos) {
        for (int i = 0; i < mItemDetails.getAddOns().size(); i++) {
            if (mItemDetails.getAddOns().get(i).getName().equals(mItemAddons.get(pos).getName())) {
                showMessage("This addon already added!");
                return;
            }
        }

        // Note the argument order: description comes first, then id, name, price and status.
        ItemDetails.Data.AddOn addon = new ItemDetails.Data.AddOn(
                mItemAddons.get(pos).getDescription(), mItemAddons.get(pos).getId(),
                mItemAddons.get(pos).getName(), mItemAddons.get(pos).getPrice(), mItemAddons.get(pos).getStatus());
        mItemDetails.getAddOns().add(addon);
        addonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddonDeleteClick(int pos) {
        // Removes the first entry equal to the one at pos.
        mItemDetails.getAddOns().remove(mItemDetails.getAddOns().get(pos));
        addonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChoiceDeleteClick(int pos) {
        mItemDetails.getItemChoices().remove(mItemDetails.getItemChoices().get(pos));
        choicesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetItemDetails(ItemDetails.Data data, String message) {

    }


    @Override
    public void onGetItemAddons(List<ItemAddon.Data> dataList, String message) {
        showLoading(false);
        // A null list means the request failed, and the message explains why.
        if (dataList == null) {
            showMessage(message);
            return;
        }
        mItemAddons = dataList;
        // Passing null for choices makes the dialog list add-ons; taps come back through
        // itemAddonClicked.
        new CustomListDialog(this, null, dataList).show(getSupportFragmentManager(), "");
    }

    @Override
    public void onGetItemChoices(List<ItemChoice.Data> dataList, String message) {
        showLoading(false);
        if (dataList == null) {
            showMessage(message);
            return;
        }
        mItemChoices = dataList;
        new CustomListDialog(this, dataList, null).show(getSupportFragmentManager(), "");
    }

    /**
     * Opens the picker with cropping, a 1024 KB size cap and a 1080x1080 maximum; the result
     * arrives in onActivityResult.
     */
    public void uploadImage(View view) {
        ImagePicker.with(this)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            Bitmap bitmap = null;
            if (data != null) {
                uri = data.getData();
                bitmap = ImagePickerHelper.getBitmap(uri, getApplicationContext());
            }
            binding.itemImg.setImageBitmap(bitmap);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Re-encodes as JPEG at quality 80, which matches the "jpg" extension set in saveItem.
            int quality = 80;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT inserts a line break every 76 characters of output.
            uploadImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            showMessage(ImagePicker.getError(data));
        } else {
            showMessage("Task Cancelled");
        }
    }

    @Override
    public void onUpdateItemDetails(boolean isSuccess, String message) {
        showLoading(false);

        if (isSuccess) {
            showMessage("Added successfully!");
            finish();
        } else {
            showMessage(message);
        }
    }

    @Override
    public void onDeleteItemDetails(boolean isSuccess, String message) {
    }

    public void saveItem(View view) {
        // Validation runs before the loading indicator so that a rejected form shows only the
        // field errors.
        if (!validate()) return;

        showLoading(true);
        mItemDetails.setName(binding.etName.getText().toString());
        mItemDetails.setPrice(binding.etPrice.getText().toString());
        mItemDetails.setDescription(binding.etDescription.getText().toString());
        mItemDetails.setStatus(binding.switchAvailable.isChecked());
        // Stays null when no image was picked.
        mItemDetails.setImage(uploadImage);
        mItemDetails.setExtension("jpg");

        mPresenter.addNewItem(mItemDetails);

    }

    /**
     * Checks both fields, so both errors can show at once. Only empty text is rejected, so
     * whitespace passes, and setError(null) clears an error left from an earlier attempt.
     */
    private boolean validate() {
        String name = binding.etName.getText().toString();
        String price = binding.etPrice.getText().toString();

        boolean isError = false;

        if (TextUtils.isEmpty(name)) {
            binding.etName.setError("This field cannot be empty!");
            isError = true;
        } else {
            binding.etName.setError(null);
        }

        if (TextUtils.isEmpty(price)) {
            binding.etPrice.setError("This field cannot be empty!");
            isError = true;
        } else {
            binding.etPrice.setError(null);
        }

        return !isError;
    }

}
