/*
 * Shows one dialog layout that can act as several input forms, chosen by comparing the type string
 * with string resources. The type string also becomes the title, the default button text and the
 * default hint. Each matching branch may change hints, input types, prefilled text and field
 * visibility, then sets an OK handler. That handler checks that the required fields are non-empty,
 * dismisses the dialog and passes the entered text to ClickListener.agreeClicked. Single-field
 * forms send one string, while the add and update forms for addons and choices send a name and a
 * price.
 */
package com.braritor.backend.custom;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braritor.backend.R;
import com.braritor.backend.databinding.LayoutCustomEditBinding;

public class CustomEditDialog extends AppCompatDialogFragment
{

    /**
     * mType selects the form and is shown as its title; mValue and mValue2 prefill the first and
     * second fields in the update forms.
     */
    private String mType, mValue, mValue2;
    private ClickListener mClickListener;
    private LayoutCustomEditBinding binding;

    public interface ClickListener
    {
        /**
         * Receives one value for single-field forms, or a name followed by a price string for the
         * two-field forms.
         */
        void agreeClicked(String... value);
    }

    public CustomEditDialog(
            ClickListener mClickListener, String mType, String... values
    )
    {
        this.mClickListener = mClickListener;
        this.mType = mType;
        // Only the first two values are kept, and any extra ones are ignored. With null or no
        // values, both prefills stay null.
        if (values != null && values.length > 0)
        {
            this.mValue = values[0];
            if (values.length>1)
                this.mValue2 = values[1];
        }
    }

    /**
     * Used when the system recreates the dialog, e.g. after a rotation; the listener and type are gone
     * then, so the dialog closes itself.
     */
    public CustomEditDialog()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (mClickListener == null)
        {
            // setShowsDialog(false) stops this fragment from creating and showing a dialog window,
            // and dismiss then removes the fragment itself.
            setShowsDialog(false);
            dismiss();
        }
    }





    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // A plain Dialog is used so the window can be sized and given a transparent background
        // below.
        Dialog dialog = new Dialog(getActivity());

        // the content
        binding = LayoutCustomEditBinding.inflate(getActivity().getLayoutInflater());
        ConstraintLayout root = binding.getRoot();


        // set the layout
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same dimension gives equal left and right margins around the content.
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        dialog.setContentView(root,layoutParams);

        // set window size and transparent background
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the inflated layout's own background be the only
        // one drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // set the values
        binding.txtTitle.setText(mType);
        binding.btnOk.setText(mType);
        binding.etValue1.setHint(mType);

        if (mType.equals(getString(R.string.block_user)))
        {
            // This hint replaces the type-based hint set above, and a reason is required before
            // the block is confirmed.
            binding.etValue1.setHint("Reason ?");
            binding.btnOk.setOnClickListener((View view) ->
            {
                if (binding.etValue1.getText().toString().isEmpty())
                {
                    binding.etValue1.setError("Should add a reason to block!");
                    return;
                }
                binding.etValue1.setError(null);
                // The dialog is dismissed before the callback runs, so the listener acts after the
                // form has closed.
                dismiss();
                mClickListener.agreeClicked(binding.etValue1.getText().toString());

            });
        }

        // The reply form keeps the default hint and requires a non-empty reply.
        if (mType.equals(getString(R.string.reply_user)))
        {
            binding.btnOk.setOnClickListener((View view) ->
            {
                if (binding.etValue1.getText().toString().isEmpty())
                {
                    binding.etValue1.setError("Should add a reply!");
                    return;
                }
                binding.etValue1.setError(null);
                dismiss();
                mClickListener.agreeClicked(binding.etValue1.getText().toString());

            });
        }

        if (mType.equals(getString(R.string.update_category)))
        {
            // Prefills the current category name from the first constructor value so it can be
            // edited.
            binding.etValue1.setText(mValue);
            binding.btnOk.setOnClickListener((View view) ->
            {
                if (binding.etValue1.getText().toString().isEmpty())
                {
                    binding.etValue1.setError("Should add a value!");
                    return;
                }
                binding.etValue1.setError(null);
                dismiss();
                mClickListener.agreeClicked(binding.etValue1.getText().toString());

            });
        }

        // The create form starts empty and requires a name.
        if (mType.equals(getString(R.string.create_category)))
        {
            binding.btnOk.setText(mType);
            binding.btnOk.setOnClickListener((View view) ->
            {

                if (binding.etValue1.getText().toString().isEmpty())
                {
                    binding.etValue1.setError("Should add a value!");
                    return;
                }
                binding.etValue1.setError(null);
                dismiss();
                mClickListener.agreeClicked(binding.etValue1.getText().toString());
            });
        }

        if (mType.equals(getString(R.string.decline)))
        {
            binding.btnOk.setText(mType);
            // The decline form keeps its type as the button text, and the button is coloured with
            // the declined colour.
            binding.btnOk.setBackgroundColor(getActivity().getResources().getColor(R.color.declinedColor));
            binding.btnOk.setOnClickListener((View view) ->
            {

                if (binding.etValue1.getText().toString().isEmpty())
                {
                    binding.etValue1.setError("Should add a reason!");
                    return;
                }
                binding.etValue1.setError(null);
                dismiss();
                mClickListener.agreeClicked(binding.etValue1.getText().toString());
            });
        }

        // The password form shows a logout button and masks the input as it is typed.
        if (mType.equals(getString(R.string.password)))
        {
            binding.btnOk.setText(getResources().getString(R.string.logout));
            // Combining the text class with the password variation hides the characters.
            binding.etValue1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.btnOk.setOnClickListener((View view) ->
            {
                if (binding.etValue1.getText().toString().isEmpty())
                {
                    binding.etValue1.setError("Password should not be empty!");
                    return;
                }
                binding.etValue1.setError(null);
                dismiss();
                mClickListener.agreeClicked(binding.etValue1.getText().toString());
            });
        }

        // Adding an addon or choice shows the second field for a price. The callback gets both
        // fields, for example name "Cheese" and price "1.50" give agreeClicked("Cheese", "1.50").
        if (mType.equals(getString(R.string.addons)) || mType.equals(getString(R.string.choices)))
        {
            binding.btnOk.setText(getResources().getString(R.string.add_new));
            // The decimal number input type lets the price keyboard accept a decimal point. The
            // value is still passed on as raw text.
            binding.etValue2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            binding.etValue2.setVisibility(View.VISIBLE);
            binding.etValue1.setHint(getResources().getString(R.string.name));
            binding.etValue2.setHint(getResources().getString(R.string.price));
            binding.btnOk.setOnClickListener((View view) ->
            {

                // The name is checked first, and each field's error is cleared once it passes. An
                // empty price therefore stops the dialog with only the price flagged.
                if (binding.etValue1.getText().toString().isEmpty())
                {
                    binding.etValue1.setError("Should add a value");
                    return;
                }
                binding.etValue1.setError(null);
                if (binding.etValue2.getText().toString().isEmpty())
                {
                    binding.etValue2.setError("Should add a value");
                    return;
                }
                binding.etValue2.setError(null);

                dismiss();
                mClickListener.agreeClicked(binding.etValue1.getText().toString(),binding.etValue2.getText().toString());
            });
        }

        if (mType.equals(getString(R.string.update_addon)) || mType.equals(getString(R.string.update_choice)))
        {
            binding.btnOk.setText(mType);
            binding.etValue2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            binding.etValue2.setVisibility(View.VISIBLE);
            binding.etValue1.setHint(getResources().getString(R.string.name));
            binding.etValue2.setHint(getResources().getString(R.string.price));

            // Prefills both fields with the current name and price given to the constructor.
            binding.etValue1.setText(mValue);
            binding.etValue2.setText(mValue2);

            binding.btnOk.setOnClickListener((View view) ->
            {

                if (binding.etValue1.getText().toString().isEmpty())
                {
                    binding.etValue1.setError("Should add a value");
                    return;
                }
                binding.etValue1.setError(null);
                if (binding.etValue2.getText().toString().isEmpty())
                {
                    binding.etValue2.setError("Should add a value");
                    return;
                }
                binding.etValue2.setError(null);

                dismiss();
                mClickListener.agreeClicked(binding.etValue1.getText().toString(),binding.etValue2.getText().toString());
            });
        }




        // Views are wired through the binding field, which stays set for as long as the fragment
        // does.
        return dialog;
    }
}
