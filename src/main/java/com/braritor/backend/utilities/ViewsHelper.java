/*
 * Builds and shows three kinds of AlertDialog: a pick-one item list, a multi-line text prompt and
 * a single-button message. Each reports the user's choice through its listener interface. Every
 * method shows its dialog before returning, and the callbacks run later, on item or button taps.
 */
package com.braritor.backend.utilities;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.braritor.backend.utilities.interfaces.DialogActionListener;
import com.braritor.backend.utilities.interfaces.EditDialogActionListener;
import com.braritor.backend.utilities.interfaces.ListDialogActionListener;

public class ViewsHelper {

    public static void showListDialog(Context ctx, String title, String[] list, boolean isCancelable, ListDialogActionListener listDialogActionListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        // A null title leaves the dialog without a title.
        if (title != null)
            builder.setTitle(title);

        // When false, neither the back key nor an outside touch dismisses the list, so the user
        // must pick an item.
        builder.setCancelable(isCancelable);
        builder.setItems(list, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                if (listDialogActionListener != null) {
                    // which is the tapped item's index, so the listener gets both its position and
                    // its text; with a null listener a tap only closes the dialog.
                    listDialogActionListener.onItemSelected(which, list[which]);
                }
            }
        });
        builder.show();
    }

    /**
     * Both buttons call dialogActionListener directly, so callers must pass a non-null one.
     */
    public static void ShowEditDialog(Context ctx, String title, String message, String positiveButtonText, String negativeButtonText, EditDialogActionListener dialogActionListener) {

        final EditText taskEditText = new EditText(ctx);
        taskEditText.setLines(3);
        AlertDialog dialog = null;
        dialog = new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(message)
                .setView(taskEditText)
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Reads the field's text at tap time; the dialog then closes on its own.
                        String text = String.valueOf(taskEditText.getText());
                        dialogActionListener.onPositiveClick(text);
                    }
                })
                .setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialogActionListener.onNegativeClick();
                    }
                })
                .create();
        dialog.show();
    }


    public static void ShowDialogBox_SingleButton(Context ctx, String Title, Spanned message, String ButtonText, DialogActionListener dialogActionListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);

        // Setting Dialog Title
        alertDialog.setTitle(Title);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(ButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes before the listener runs, and with a null listener the tap
                // only closes it.
                dialog.cancel();
                if (dialogActionListener != null) {
                    dialogActionListener.onPositiveClick();
                }
            }
        });

        AlertDialog dialog = alertDialog.create();
        // Only outside taps are blocked; the dialog stays cancelable, so the back key still closes
        // it without calling the listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
