/*
 * Watches the change-phone inputs and refreshes the bind button through the activity after each
 * edit. The watcher built with mode 0 also refreshes the get-code button, so only the field given
 * that mode can change the get-code button's state.
 */
package com.dorrinia.tantalk.feature.module.main.mine.changephone;

import android.text.Editable;
import android.text.TextWatcher;

public final class ChangePhoneTextWatcher implements TextWatcher {
    public final ChangePhoneActivity activity;
    public final int mode;

    public ChangePhoneTextWatcher(ChangePhoneActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void handleBeforeChange(CharSequence s, int start, int count, int after) {
    }

    private final void handleTextChange(CharSequence s, int start, int before, int count) {
    }

    private final void handleAfterChange(CharSequence s, int start, int before, int count) {
    }

    private final void handleChangeEvent(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Mode 0 also refreshes the get-code button
        switch (mode) {
            case 0:
                final ChangePhoneActivity changePhoneActivity = activity;
                // The bind button is updated before the get-code button. Any other mode skips the
                // get-code call.
                ChangePhoneActivity.updateBindButton(changePhoneActivity);
                changePhoneActivity.updateGetCodeButton();
                return;
            default:
                ChangePhoneActivity.updateBindButton(activity);
                return;
        }
    }

    /**
     * Before and during a change nothing happens. The buttons react only once the edit is
     * complete.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int mode = this.mode;
    }
}
