/*
 * Shows a list of item choices or item addons in a dialog and reports which row was tapped. The
 * two lists go to AdapterOptionSelection, with this dialog as its click listener. A row tap
 * dismisses the dialog and forwards the position to the ClickListener. Whether the addon list is
 * null decides which callback receives it.
 */
package com.braritor.backend.custom;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braritor.backend.R;
import com.braritor.backend.databinding.LayoutCustomListBinding;
import com.braritor.backend.model.ItemAddon;
import com.braritor.backend.model.ItemChoice;
import com.braritor.backend.ui.item.AdapterOptionSelection;

import java.util.List;

public class CustomListDialog extends AppCompatDialogFragment implements AdapterOptionSelection.OnItemClickListener
{

    /**
     * Left null by the caller for the kind of list not being shown. mItemAddonList being null is
     * what routes a tap to the choice callback.
     */
    List<ItemChoice.Data> mItemChoiceList;
    List<ItemAddon.Data> mItemAddonList;
    private CustomListDialog.ClickListener mClickListener;
    private LayoutCustomListBinding binding;

    public interface ClickListener
    {
        /**
         * Position is the row index reported by the adapter, which the caller maps back to its own
         * list.
         */
        void itemChoiceClicked(int position);
        void itemAddonClicked(int position);
    }

    public CustomListDialog(
            ClickListener mClickListener, List<ItemChoice.Data> itemChoiceList,
            List<ItemAddon.Data> itemAddonList
    )
    {
        this.mClickListener = mClickListener;
        this.mItemChoiceList = itemChoiceList;
        this.mItemAddonList = itemAddonList;
    }

    /**
     * Used when the system recreates the dialog, e.g. after a rotation; the listener and lists are gone
     * then, so the dialog closes itself.
     */
    public CustomListDialog()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A recreated dialog has no listener or lists, so it turns off its dialog window and
        // dismisses itself at once.
        if (mClickListener == null)
        {
            setShowsDialog(false);
            dismiss();
        }
    }





    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = new Dialog(getActivity());

        // the content
        binding = LayoutCustomListBinding.inflate(getActivity().getLayoutInflater());
        ConstraintLayout root = binding.getRoot();


        // set the layout
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses the same side margins and window setup as the edit dialog, so both dialogs look
        // alike.
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        dialog.setContentView(root,layoutParams);

        // set window size and transparent background
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // set the values
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets both lists and this dialog, so row taps come back through onItemClick.
        AdapterOptionSelection adapterOptionSelection = new AdapterOptionSelection(mItemChoiceList,mItemAddonList, this);
        binding.recyclerView.setAdapter(adapterOptionSelection);






        return dialog;
    }

    @Override
    public void onItemClick(
            int position
    )
    {
        // Dismisses first, then notifies the listener.
        dismiss();
        // A non-null addon list always sends the tap to itemAddonClicked, even when a choice list
        // was also passed. Only a null addon list selects itemChoiceClicked.
        if (mItemAddonList == null)
        {
            mClickListener.itemChoiceClicked(position);
        }
        else {
            mClickListener.itemAddonClicked(position);
        }

    }
}
