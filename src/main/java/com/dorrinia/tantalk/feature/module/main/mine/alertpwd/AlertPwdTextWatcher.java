/*
 * After each edit to the change-password fields, asks the activity to recompute whether submit is
 * enabled. The mode is stored, but every mode takes the same path.
 */
package com.dorrinia.tantalk.feature.module.main.mine.alertpwd;

import android.text.Editable;
import android.text.TextWatcher;

public final class AlertPwdTextWatcher implements TextWatcher {
    public final AlertPwdActivity activity;
    public final int mode;

    public AlertPwdTextWatcher(AlertPwdActivity activity, int mode) {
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
        // Every mode re-evaluates the submit button state
        switch (mode) {
            default:
                activity.updateSubmitEnabled();
                return;
        }
    }

    /**
     * Nothing is done before or during a change. Reacting only in afterTextChanged means the
     * enable check always sees the finished text.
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
