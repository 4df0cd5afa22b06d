/*
 * Lists the restaurant's blocked users and lets the user unblock them one at a time.
 * BlockListPresenter loads the list into AdapterBlockList. A tap on a row's unblock label sends
 * that user's id back through the presenter. After a successful unblock the list is fetched again,
 * with the loader shown during each request.
 */
package com.braritor.backend.ui.blocklist;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.BaseActivity;
import com.braritor.backend.databinding.ActivityBlockListBinding;
import com.braritor.backend.model.BlockList;

import java.util.List;

public class BlockListActivity extends BaseActivity implements BlockListPresenter.View, AdapterBlockList.OnItemClickListener {

    private ActivityBlockListBinding binding;
    private BlockListPresenter mPresenter;
    /**
     * The same list handed to the adapter, used in onItemClick to turn a row position into a user
     * id.
     */
    private List<BlockList.Data> mDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBlockListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mPresenter = new BlockListPresenter(this);
        // The request is asynchronous, so its reply arrives after showLoading(true) below has run.
        mPresenter.getBlockList();
        showLoading(true);

    }


    @Override
    public void onBlockList(List<BlockList.Data> dataList) {
        showLoading(false);
        if (dataList == null) {
            showMessage("Something went wrong, Please try again later!");
        } else {
            mDataList = dataList;
            // Every successful load sets up a new layout manager and adapter, replacing the old
            // ones.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            AdapterBlockList adapter = new AdapterBlockList(dataList, this);
            binding.recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onUnBlockUser(boolean success) {
        showLoading(false);
        if (success) {
            showMessage("User is unblock successfully!");
            // The loader is shown again and the list refetched, so the unblocked user drops out of
            // the new data.
            showLoading(true);
            mPresenter.getBlockList();
        } else {
            showMessage("Something went wrong, Please try again later!");
        }
    }

    @Override
    public void onItemClick(int position) {
        // A tap while the list is being updated has no position, and nothing to unblock.
        if (position == RecyclerView.NO_POSITION) return;
        showLoading(true);
        mPresenter.unBlockUser(mDataList.get(position).getId());
    }
}
