/*
 * Lists the vendor's menu categories and lets the user open, enable or disable, rename, delete or
 * create them. Requests go through MenuPresenter, and its replies come back through the View
 * callbacks, which hide the loader. Success on delete or create fetches the list again. Successful
 * updates only redraw rows that were already changed in place. tempId and tempPosition carry the
 * category being renamed from the edit tap to the dialog's confirm callback, where a null tempId
 * means create.
 */
package com.braritor.backend.ui.main.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braritor.backend.BaseFragment;
import com.braritor.backend.R;
import com.braritor.backend.custom.CustomEditDialog;
import com.braritor.backend.databinding.FragmentMenuBinding;
import com.braritor.backend.model.Categories;
import com.braritor.backend.ui.itemOptions.ItemOptionsActivity;
import com.braritor.backend.ui.menuList.MenuListActivity;
import com.braritor.backend.utilities.Constants;

import java.util.List;

public class FragmentMenu extends BaseFragment implements MenuPresenter.View, AdapterCategories.OnItemClickListener, CustomEditDialog.ClickListener {
    private FragmentMenuBinding binding;
    private MenuPresenter mPresenter;
    /**
     * This is the same list instance that the adapter holds, so changes from either side are seen
     * by both.
     */
    List<Categories.Data> mDataList;
    AdapterCategories adapter;
    /**
     * Id and row of the category being renamed; a null tempId makes agreeClicked create a new
     * category instead.
     */
    Integer tempId,tempPosition;

    @Override
    public BaseFragment provideFragment() {
        return new FragmentMenu();
    }

    @Override
    public View onLayoutInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMenuBinding.inflate(inflater);
        mPresenter = new MenuPresenter(this);
        // The loader stays up until onMenuCategories hides it.
        mPresenter.getMenuCategories();
        showLoading(true);
        binding.cvChoices.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ItemOptionsActivity.class);
            // The extra value tells ItemOptionsActivity which kind of option to manage.
            intent.putExtra(Constants.INTENT_NAME, "Choices");
            startActivity(intent);
        });
        binding.cvAddons.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ItemOptionsActivity.class);
            intent.putExtra(Constants.INTENT_NAME, "Addons");
            startActivity(intent);
        });
        binding.fab.setOnClickListener(v -> {
            // Null initial text opens the dialog for a new category. tempId is cleared, so
            // agreeClicked creates even after a cancelled rename.
            tempId = null;
            new CustomEditDialog(this, getString(R.string.create_category), null)
                    .show(getActivity().getSupportFragmentManager(), "");
        });
        return binding.getRoot();
    }

    @Override
    public void onMenuCategories(List<Categories.Data> mDataList) {
        showLoading(false);
        if (mDataList != null) {
            this.mDataList = mDataList;
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new AdapterCategories(mDataList, this);
            binding.recyclerView.setAdapter(adapter);
        } else
            showMessage("Something went wrong, Please try again later!");
    }

    @Override
    public void onDeleteCategory(boolean success, String message) {
        showLoading(false);
        if (success) {
            // After a delete, the list is fetched again rather than edited locally.
            showMessage("Deleted successfully!");
            showLoading(true);
            mPresenter.getMenuCategories();
        } else
            showMessage(message);
    }

    @Override
    public void onUpdateCategory(boolean success, String message) {
        showLoading(false);
        // The rename is finished either way, so a later dialog is not taken as an edit.
        tempId=null;
        if (success){
            showMessage("Updated successfully!");
            // The list already holds the new name or status, so a redraw is enough.
            adapter.notifyDataSetChanged();
        }
        else {
            showMessage(message);
            // The list was changed before the request, so it is fetched again to show the
            // server's values.
            showLoading(true);
            mPresenter.getMenuCategories();
        }
    }

    @Override
    public void onCreateCategory(boolean success, String message) {
        showLoading(false);
        if (success){
            showMessage("Created successfully!");
            showLoading(true);
            mPresenter.getMenuCategories();
        }
        else
            showMessage(message);
    }

    @Override
    public void onItemSwitchClick(int position) {
        // The adapter has already flipped the status, so this sends the new value; the null name
        // leaves the name out of the request.
        showLoading(true);
        mPresenter.updateCategory(mDataList.get(position).getId(),null,mDataList.get(position).getStatus());
    }

    @Override
    public void onItemEditClick(int position) {
        // Saved for agreeClicked, which runs later from the dialog.
        tempId=mDataList.get(position).getId();
        tempPosition=position;
        new CustomEditDialog(this, getString(R.string.update_category), mDataList.get(position).getName())
                .show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onItemDeleteClick(int position) {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                // Only the positive button deletes; the negative button just closes the dialog.
                case DialogInterface.BUTTON_POSITIVE:
                    showLoading(true);
                    mPresenter.deleteCategory(mDataList.get(position).getId());
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.confirmation)
                .setMessage(R.string.are_u_sure_delete)
                .setPositiveButton(R.string.yes, dialogClickListener)
                .setNegativeButton(R.string.no, dialogClickListener).show();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), MenuListActivity.class);
        // The category id and name go to the item list screen as extras.
        intent.putExtra(Constants.INTENT_ID, mDataList.get(position).getId());
        intent.putExtra(Constants.INTENT_NAME, mDataList.get(position).getName());
        startActivity(intent);
    }

    /*Category Dialog Interface*/
    @Override
    public void agreeClicked(String... str) {
        showLoading(true);
        if (tempId!=null) {
            mDataList.get(tempPosition).setName(str[0]);
            mPresenter.updateCategory(tempId, str[0], null);
        } else
            mPresenter.createCategory(str[0]);
    }
}
