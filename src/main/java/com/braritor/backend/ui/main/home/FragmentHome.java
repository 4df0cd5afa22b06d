package com.braritor.backend.ui.main.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.braritor.backend.BaseFragment;
import com.braritor.backend.R;
import com.braritor.backend.annotations.ToolbarOption;
import com.braritor.backend.databinding.FragmentHomeBinding;
import com.braritor.backend.events.NavigationEvent;
import com.braritor.backend.model.TodayOrders;
import com.braritor.backend.model.TopupLink;
import com.braritor.backend.model.WalletBalance;
import com.braritor.backend.utilities.AppController;
import com.braritor.backend.utilities.Constants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Home screen with today's order list, a pending/all toggle, a busy banner and an optional wallet
 * section.
 */
public class FragmentHome extends BaseFragment implements HomePresenter.View {

    private FragmentHomeBinding binding;
    private HomePresenter mPresenter;

    int page = 1;
    boolean pending = false;
    String todayDate = "";

    List<TodayOrders.Data> updatedList;
    AdapterTodayOrders adapter;


    public FragmentHome() {
    }

    @Override
    public BaseFragment provideFragment() {
        return new FragmentHome();
    }

    @Override
    public View onLayoutInflate(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(inflater);
        View rootView = binding.getRoot();
        mPresenter = new HomePresenter(this);

        // Highlights Pending, greys out All and reloads with pending orders only.
        binding.cvPending.setOnClickListener(v -> {

            //if cardpending was selected change its color to white
            binding.cvPending.setCardBackgroundColor(getResources().getColor(R.color.md_white_1000));
            binding.txtPending.setTextColor(getResources().getColor(R.color.darkGray));

            //change all orders to grey color
            binding.cvAll.setCardBackgroundColor(getResources().getColor(R.color.md_grey_100));
            binding.txtAll.setTextColor(getResources().getColor(R.color.md_grey_500));

            //load all the pending order list
            loadData(true);
        });

        //set the default wallet balance
        binding.txtWalletAmountValue.setText("RM0.0");

        // Mirror of the Pending handler: highlights All and reloads without the pending filter.
        binding.cvAll.setOnClickListener(v -> {

            //if cardall was selected change its color to white
            binding.cvAll.setCardBackgroundColor(getResources().getColor(R.color.md_white_1000));
            binding.txtAll.setTextColor(getResources().getColor(R.color.darkGray));

            //change pending orders to grey color
            binding.cvPending.setCardBackgroundColor(getResources().getColor(R.color.md_grey_100));
            binding.txtPending.setTextColor(getResources().getColor(R.color.md_grey_500));

            //load the list of all orders
            loadData(false);
        });


        //navigate to another section on press
       binding.lnBusy.setOnClickListener(view -> {
           EventBus.getDefault().post(new NavigationEvent(ToolbarOption.PROFILE));
       });

        View walletArea = rootView.findViewById(R.id.cnt_wallet);
        walletArea.setVisibility(View.GONE);

        // The wallet area is visible only when Constants.ShowPayButton is set.
        if (Constants.ShowPayButton) {
            walletArea.setVisibility(View.VISIBLE);
        }

        // Wallet Funds
        binding.btnTopup.setOnLongClickListener(view -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(container.getContext());
            builder.setTitle("Topup amount");

            // Set up the input
            final EditText input = new EditText(container.getContext());
            // Specify the type of input expected;
            input.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // The field is prefilled with 20. TYPE_CLASS_NUMBER limits input to digits.
            input.setText("20");
            input.setTextColor(getActivity().getResources().getColor(R.color.black));
            input.setInputType(InputType.TYPE_CLASS_NUMBER );
            builder.setView(input);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String m_Text = input.getText().toString();
                    // Empty or unparseable input becomes 0.0, which then fails the minimum check
                    // below.
                    Double amount = new Double(20);
                    try {  amount = Double.parseDouble(m_Text);
                    }
                    catch ( Exception e ) {
                        amount = 0.0;
                    }

                    // The minimum top-up is 10: "9" shows a toast and "10" requests a link.
                    if ( amount < 10){
                        Toast.makeText(container.getContext(), "amount should be larger than RM10", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        mPresenter.getTopupLink(amount);
                    }

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            builder.show();
            return true;
        });

        return rootView;
    }


    /**
     * Load all the neccessary data before the screen is shown to the user
     */
    @Override
    public void onResume() {
        super.onResume();

        //get today's date
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        todayDate = formatter.format(now.getTime());

        //load the order list for the currently selected type
        loadData(pending);

        //if store was busy then show the button
        if (AppController.getInstance().getRestaurantDetails() != null ) {
            if  (AppController.getInstance().getRestaurantDetails().getDisableOrdering()) {
               binding.lnBusy.setVisibility(View.VISIBLE);
            }
        }

        mPresenter.getWalletBalance();

    }

    /**
     * Load order data based on type action bar was selected
     * @param pending The order list that user want to load, true=> pending
     *                false=>All orders
     */
    private void loadData(boolean pending) {

        //clear the list if there is any item
        if (updatedList != null) {
            // The adapter holds this same list instance; it is told, so it shows the list empty
            // until the reload returns.
            updatedList.clear();
            adapter.notifyDataSetChanged();
        }
        //clear the recycler view events
        binding.recyclerView.clearOnScrollListeners();
        //replace the old orderType with new
        this.pending = pending;

        showLoading(true);
        //make the page number to first page count
        page = 1;
        mPresenter.getOrders(todayDate, this.pending, 1);
    }

    @Override
    public void onGetTopupLink(List<TopupLink.Data> topupLinkData) {

        if ( topupLinkData == null){
            showMessage("Something went wrong, Please try again later!");
        } else {
            // Only the first entry's Url is used.
            String url = topupLinkData.get(0).Url;

            //check for null
            if ( url == null ){
                Toast.makeText(getContext(), "Something went Wrong", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent i = new Intent(Intent.ACTION_VIEW);
            // NO_HISTORY keeps the opened page out of the back stack once the user leaves it.
            i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }


    @Override
    public void onGetWalletBalance(List<WalletBalance.Data> walletBalanceData) {
        if ( walletBalanceData == null){
            showMessage("Something went wrong, Please try again later!");
        } else {
            // The balance is shown as e.g. "RM (12.5)".
            binding.txtWalletAmountValue.setText("RM (" + walletBalanceData.get(0).getAmount().toString() + ")");

        }
    }

    /**
     * Callback for getting all the order list
     * @param data Data that was received related to orders
     */
    @Override
    public void onGetOrders(List<TodayOrders.Data> data) {
        showLoading(false);
        if (data == null) {
            showMessage("Something went wrong, Please try again later!");
            return;
        }

        // Page 1 builds a fresh layout and adapter, with 2 columns in portrait and 3 in landscape.
        if (page == 1) {
            updatedList = data;

            //initialize the recycleview withe the first list
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), isPortrait() ? 2 : 3));
            adapter = new AdapterTodayOrders(binding.recyclerView, getActivity(), updatedList);
            binding.recyclerView.setAdapter(adapter);
        } else {
            //remove loading item from the end and add all the list data
            //inform the adapter that a new data was received
            updatedList.remove(updatedList.size() - 1);
            updatedList.addAll(data);
            adapter.notifyDataSetChanged();
            adapter.setLoaded();
        }
        //at the end of the list show the loading row and request the next page
        adapter.setOnLoadMoreListener(() -> {
            updatedList.add(null);
            adapter.notifyItemInserted(updatedList.size() - 1);
            if (!data.isEmpty()) {
                page++;
                mPresenter.getOrders(todayDate, pending, page);
            } else {
                updatedList.remove(updatedList.size() - 1);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
