/*
 * Loads the order history one page at a time through HistoryPresenter and feeds the pages to
 * AdapterHistory. The first page creates the adapter over the returned list, which becomes
 * updatedList; later pages are appended to that same list in place. Each load-more adds a null
 * loading row and requests the next page. The response then removes that row before adding its
 * data or, on failure, steps the page number back.
 */
package com.braritor.backend.ui.history;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braritor.backend.BaseActivity;
import com.braritor.backend.OnLoadMoreListener;
import com.braritor.backend.databinding.ActivityHistoryBinding;
import com.braritor.backend.model.OrdersHistory;

import java.util.List;

public class HistoryActivity extends BaseActivity implements HistoryPresenter.View {

    private ActivityHistoryBinding binding;
    private HistoryPresenter mPresenter;

    /**
     * Number of the most recently requested page; onLoadMore increments it before each request.
     */
    int page = 1;
    AdapterHistory adapter;
    List<OrdersHistory.Data> updatedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mPresenter = new HistoryPresenter(this);
        mPresenter.getHistory(page);
        showLoading(true);
    }

    @Override
    public void onGetHistory(List<OrdersHistory.Data> dataList) {
        showLoading(false);
        // The presenter passes null for both HTTP errors and network failures.
        if (dataList == null) {
            showMessage("Something went wrong, Please try again later!");
            // A later page failed: its loading row goes and the page is asked for again on the
            // next scroll to the end.
            if (page > 1) {
                page--;
                updatedList.remove(updatedList.size() - 1);
                adapter.notifyDataSetChanged();
                adapter.setLoaded();
            }
            return;
        }

        // An empty first page creates no adapter, so the screen stays empty and nothing can
        // trigger a load.
        if (dataList.isEmpty() && page == 1) {
            return;
        }

        if (page == 1) {
            updatedList = dataList;
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new AdapterHistory(binding.recyclerView, this, dataList);
            binding.recyclerView.setAdapter(adapter);
        } else {
            // Removes the null loading row that onLoadMore appended.
            updatedList.remove(updatedList.size() - 1);
            updatedList.addAll(dataList);
            adapter.notifyDataSetChanged();
            adapter.setLoaded();
        }

        // The listener is replaced on every response and captures that response's list. If a later
        // page comes back empty, the next scroll adds the loading row and then removes it without
        // a request, and the adapter stays in its loading state, so no more pages are asked for.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updatedList.add(null);
                adapter.notifyItemInserted(updatedList.size() - 1);
                if (!dataList.isEmpty()) {
                    page++;
                    mPresenter.getHistory(page);
                } else {
                    updatedList.remove(updatedList.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
