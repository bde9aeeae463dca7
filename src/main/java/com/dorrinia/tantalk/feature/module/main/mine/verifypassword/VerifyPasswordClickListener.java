/*
 * Handles the two clicks on the password check screen: variant 0 closes it, and any other variant
 * submits the typed password to the view model.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verifypassword;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

public final class VerifyPasswordClickListener implements View.OnClickListener {
    public final int variant;
    public final VerifyPasswordActivity activity;

    public VerifyPasswordClickListener(VerifyPasswordActivity verifyPasswordActivity, int variant) {
        this.variant = variant;
        this.activity = verifyPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        VerifyPasswordActivity verifyPasswordActivity = this.activity;
        switch (this.variant) {
            case 0: {
                verifyPasswordActivity.finish();
                return;
            }
            default: {
                // Hiding the keyboard and clearing focus come first, leaving the field idle while
                // the view model checks the text.
                KeyboardUtils.hideSoftInput(verifyPasswordActivity);
                verifyPasswordActivity.getBinding().etPwd.clearFocus();
                VerifyPasswordViewModel verifyPasswordViewModel = verifyPasswordActivity.getVerifyPasswordViewModel();
                // String.valueOf turns a null text into the four-letter string "null" rather than
                // failing, so submitPassword always gets a non-null value.
                String password = String.valueOf(verifyPasswordActivity.getBinding().etPwd.getText());
                verifyPasswordViewModel.submitPassword(password);
                return;
            }
        }
    }
}
