/*
 * Single-method contract with no arguments or result, so a lambda can implement it.
 */
package com.braritor.backend.utilities.interfaces;

public interface CallBackInterface {
    void Callback();
}
