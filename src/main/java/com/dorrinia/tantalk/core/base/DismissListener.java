/*
 * Single-method callback, onDismiss, taking no arguments and returning nothing.
 */
package com.dorrinia.tantalk.core.base;

public interface DismissListener {
    void onDismiss();
}
