/*
 * Shows the vendor's management screen as a set of cards, each of which opens a separate screen:
 * order history, blocked list, reviews, settings or financials. The view binding is created on
 * inflation, and the click handlers are attached before its root is returned to BaseFragment.
 */
package com.braritor.backend.ui.main.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritor.backend.BaseFragment;
import com.braritor.backend.SettingsActivity;
import com.braritor.backend.databinding.FragmentManageBinding;
import com.braritor.backend.ui.blocklist.BlockListActivity;
import com.braritor.backend.ui.financials.FinanceActivity;
import com.braritor.backend.ui.history.HistoryActivity;
import com.braritor.backend.ui.reviews.ReviewsActivity;
import com.braritor.backend.utilities.Constants;

public class FragmentManage extends BaseFragment {
    private FragmentManageBinding binding;

    /**
     * BaseFragment asks for a new instance of this fragment through this method.
     */
    @Override
    public BaseFragment provideFragment() {
        return new FragmentManage();
    }

    @Override
    public View onLayoutInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent container, and its root becomes this fragment's
        // view.
        binding = FragmentManageBinding.inflate(inflater);
        initUI();
        binding.cvOrderHistory.setOnClickListener(v -> startActivity(new Intent(getActivity(), HistoryActivity.class)));

        binding.cvBlackListed.setOnClickListener(v->startActivity(new Intent(getActivity(), BlockListActivity.class)));
        binding.cvReviews.setOnClickListener(v->startActivity(new Intent(getActivity(), ReviewsActivity.class)));
        binding.cvSettings.setOnClickListener(v->startActivity(new Intent(getActivity(), SettingsActivity.class)));
        // Financials is opened through FinanceActivity's own static starter, which takes the
        // vendor-finance URL constant and the new-task flag, not a plain intent.
        binding.cvFinancials.setOnClickListener(v->FinanceActivity.startActivity(getActivity(), Constants.Url_vendorFinance,Intent.FLAG_ACTIVITY_NEW_TASK));
        return binding.getRoot();
    }
    private void initUI() {
    }
}
