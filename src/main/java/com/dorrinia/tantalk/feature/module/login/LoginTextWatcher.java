/*
 * Watches login text fields and re-evaluates the activity's buttons on every edit. Only
 * onTextChanged does any work. Each kind calls updateSubmitButton, and kind 0 also calls
 * updateVerifyButton. beforeTextChanged and afterTextChanged return without effect for every kind.
 */
package com.dorrinia.tantalk.feature.module.login;

import android.text.Editable;
import android.text.TextWatcher;

public final class LoginTextWatcher implements TextWatcher {
    /**
     * 0 selects the watcher that also refreshes the verify button; 1 and any other value refresh
     * only the submit button.
     */
    public final int kind;
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    private final void onCodeChanging(CharSequence charSequence, int start, int before, int count) {
    }

    private final void onPasswordChanging(CharSequence charSequence, int start, int before, int count) {
    }

    private final void onPhoneChanging(CharSequence charSequence, int start, int before, int count) {
    }

    private final void checkCodeInput(Editable editable) {
    }

    private final void checkPasswordInput(Editable editable) {
    }

    private final void checkPhoneInput(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // TextWatcher calls this on each edit, telling it that count characters starting at start
        // replaced before old ones. None of these arguments are read here; the method just asks
        // the activity to update its buttons.
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int request = LoginActivity.defaultRequest;
                // Kind 0 is the only kind that also updates the verify button, and it does so
                // after the submit button.
                loginActivity.updateSubmitButton();
                loginActivity.updateVerifyButton();
                return;
            }
            case 1: {
                int request = LoginActivity.defaultRequest;
                loginActivity.updateSubmitButton();
                return;
            }
            default: {
                int request = LoginActivity.defaultRequest;
                loginActivity.updateSubmitButton();
                return;
            }
        }
    }
}
