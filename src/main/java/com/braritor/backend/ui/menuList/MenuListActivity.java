/*
 * Lists the menu items for the id passed in the starting intent, with a search box and a per-item
 * enable switch. It asks MenuListPresenter for data on every resume and builds a new grid adapter
 * when the list arrives. Because the adapter shares mDataList, the positions its clicks report
 * index straight into that list. Switch changes go to the presenter, and the result either redraws
 * the grid or triggers a full reload. Card clicks and the add button open other screens.
 */
package com.braritor.backend.ui.menuList;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.braritor.backend.BaseActivity;
import com.braritor.backend.databinding.ActivityMenuListBinding;
import com.braritor.backend.model.MenuList;
import com.braritor.backend.ui.item.AddNewItemActivity;
import com.braritor.backend.ui.item.ItemDetailsActivity;
import com.braritor.backend.utilities.Constants;

import java.util.List;

public class MenuListActivity extends BaseActivity implements
        MenuListPresenter.View, AdapterMenu.OnItemClickListener {

    AdapterMenu adapter;
    /**
     * Stays 0, and name stays null, when the intent has no extras.
     */
    private int id;
    private String name;
    private MenuListPresenter mPresenter;
    private List<MenuList.Data> mDataList;
    private ActivityMenuListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMenuListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getInt(Constants.INTENT_ID);
            name = getIntent().getExtras().getString(Constants.INTENT_NAME);
        }

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        mPresenter = new MenuListPresenter(this);

        //Search a product
        binding.etCustomerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter is null until the first list arrives, so typing before then filters
                // nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail or add screen reloads the list.
        mPresenter.getMenuList(id);
        showLoading(true);
    }

    @Override
    public void onMenuList(List<MenuList.Data> mDataList) {
        showLoading(false);
        if (mDataList == null) {
            showMessage("Something went wrong, Please try again later!");
            return;
        }

        // Kept so that click positions, which the adapter reports against this same list, resolve
        // to the right items here.
        this.mDataList = mDataList;

        // Two-column grid. Each load builds a new adapter whose snapshot is the freshly loaded
        // list, so an earlier search result is dropped.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new AdapterMenu(this, mDataList, this);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void onUpdateMenuItemStatus(boolean success, String message) {
        showLoading(false);
        if (success) {
            showMessage("Updated successfully!");
            // The list already holds the flipped status, so a redraw is enough.
            adapter.notifyDataSetChanged();
        } else {
            showMessage(message);
            // The adapter flipped the status before the request, so the list is fetched again to
            // show the server's value.
            showLoading(true);
            mPresenter.getMenuList(id);
        }
    }

    @Override
    public void onItemSwitchClick(int position) {
        showLoading(true);

        // Sends the status after the adapter's flip, which is the value the user just switched to;
        // e.g. tapping the switch on an enabled item sends false.
        mPresenter.updateMenuItemStatus(mDataList.get(position).getId(), mDataList.get(position).getStatus());
    }


    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, ItemDetailsActivity.class);
        // The tapped item's own id and name are passed to the detail screen.
        intent.putExtra(Constants.INTENT_ID, mDataList.get(position).getId());
        intent.putExtra(Constants.INTENT_NAME, mDataList.get(position).getName());
        startActivity(intent);
    }

    /**
     * Public with a View parameter, the signature an XML onClick attribute needs. It passes the
     * menu's id, not an item id.
     */
    public void addAddNew(View view) {
        Intent intent = new Intent(this, AddNewItemActivity.class);
        intent.putExtra(Constants.INTENT_ID, id);
        intent.putExtra(Constants.INTENT_NAME, "Add New");
        startActivity(intent);
    }
}
