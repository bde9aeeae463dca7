/*
 * Watches edit-field text for ResettingActivity and, on every change, calls its static
 * updateConfirmButton so the button state follows the current input. The mode passed to the
 * constructor picks a switch branch, but both branches make the same call, so any mode value
 * behaves alike.
 */
package com.dorrinia.tantalk.feature.module.login.resetting;

import android.text.Editable;
import android.text.TextWatcher;

public final class ResettingInputWatcher implements TextWatcher {
    public final int mode;
    public final ResettingActivity activity;

    public ResettingInputWatcher(ResettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Unused no-op callbacks.
    private final void afterFirstFieldChanged(Editable editable) {
    }

    private final void afterSecondFieldChanged(Editable editable) {
    }

    private final void onFirstFieldChanging(CharSequence s, int start, int count, int after) {
    }

    private final void onSecondFieldChanging(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only reads mode; the refresh waits for onTextChanged, when the field already holds the
        // new text.
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                ResettingActivity.updateConfirmButton(this.activity);
                break;
            }
            default: {
                ResettingActivity.updateConfirmButton(this.activity);
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int mode = this.mode;
    }
}
