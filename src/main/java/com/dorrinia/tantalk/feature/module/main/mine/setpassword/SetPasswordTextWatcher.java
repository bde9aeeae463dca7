/*
 * After each edit to the set-password fields, asks the activity to recheck the confirm button. The
 * watcher's mode is stored but does not change the outcome.
 */
package com.dorrinia.tantalk.feature.module.main.mine.setpassword;

import android.text.Editable;
import android.text.TextWatcher;

public final class SetPasswordTextWatcher implements TextWatcher {
    public final SetPasswordActivity activity;
    public final int mode;

    public SetPasswordTextWatcher(SetPasswordActivity activity, int mode) {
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
        // Mode 1 and every other mode make the same call, so each watcher, whatever its mode,
        // rechecks the confirm button after every edit.
        switch (mode) {
            default:
                SetPasswordActivity.updateConfirmButton(activity);
                return;
            case 1:
                SetPasswordActivity.updateConfirmButton(activity);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int mode = this.mode;
    }

    /**
     * Nothing happens during the change. The button state is refreshed only once the text is
     * final.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
    }
}
