/*
 * Pairs two no-argument, no-result handlers; having two methods rules out lambda implementations.
 */
package com.braritor.backend.utilities.interfaces;

public interface DialogActionListener {
    void onPositiveClick();
    void onNegativeClick();
}
