/*
 * Two handlers where only the positive one receives a String argument.
 */
package com.braritor.backend.utilities.interfaces;

public interface EditDialogActionListener {
    void onPositiveClick(String inputText);
    void onNegativeClick();
}
