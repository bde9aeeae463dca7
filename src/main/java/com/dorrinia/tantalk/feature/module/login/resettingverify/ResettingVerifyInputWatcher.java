/*
 * Watches edit-field text for ResettingVerifyActivity and refreshes its state on every change.
 * Mode 0 refreshes both the submit state and the verify-code button, while any other mode
 * refreshes the submit state only. The watcher keeps no state besides the mode and the activity it
 * calls back.
 */
package com.dorrinia.tantalk.feature.module.login.resettingverify;

import android.text.Editable;
import android.text.TextWatcher;

public final class ResettingVerifyInputWatcher implements TextWatcher {
    public final int mode;
    public final ResettingVerifyActivity activity;

    public ResettingVerifyInputWatcher(ResettingVerifyActivity activity, int mode) {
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
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                // Submit state is refreshed first and the verify-code button second; both read
                // text that has already changed.
                activity.updateSubmitState();
                activity.updateVerifyCodeButton();
                break;
            }
            default: {
                activity.updateSubmitState();
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int mode = this.mode;
    }
}
