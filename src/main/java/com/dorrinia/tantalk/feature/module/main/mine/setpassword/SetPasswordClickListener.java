/*
 * Handles taps on the set-password screen, with one instance per control chosen by action. Action
 * 0 switches both password fields between masked and plain text and updates the toggle label. Any
 * other action validates the two entries and, if they pass, starts the password change in the view
 * model. The activity's binding and view model are read on every click.
 */
package com.dorrinia.tantalk.feature.module.main.mine.setpassword;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import validation.ValidationUtils;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;

public final class SetPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final SetPasswordActivity activity;

    public SetPasswordClickListener(SetPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SetPasswordActivity activity = this.activity;
        // Action 0 toggles password visibility, any other action submits the new password
        switch (action) {
            case 0: {
                int i = SetPasswordActivity.DEFAULT_VALUE;
                // Only the password field's current method is tested. The confirm field and label
                // are then forced to the same state, so a single tap always leaves them
                // consistent.
                if (activity.getBinding().etPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    activity.getBinding().etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    activity.getBinding().etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    activity.getBinding().tvToggleVisibility.setText(activity.getString(R.string.label_hide_password));
                } else {
                    activity.getBinding().etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activity.getBinding().etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activity.getBinding().tvToggleVisibility.setText(activity.getString(R.string.label_show_password));
                }
                return;
            }
            default: {
                final int i2 = SetPasswordActivity.DEFAULT_VALUE;
                String password = activity.getBinding().etPassword.getText().toString();
                String cPassword = activity.getBinding().etConfirmPassword.getText().toString();
                // The passwords must match before the password rules are even checked. Failing
                // either check returns quietly, and nothing is launched.
                if (ValidationUtils.checkMatch(R.string.label_enter_passwords_diff, password, cPassword)) {
                    if (ValidationUtils.checkPassword(password, null)) {
                        SetPasswordViewModel viewModel = (SetPasswordViewModel) activity.getViewModel();
                        // Dereferences the view model, so a null one throws NullPointerException
                        // before any work starts.
                        viewModel.getClass();
                        // The password read at click time is captured in the action, so edits made
                        // after the tap do not affect the request.
                        BaseUtils.launchInViewModelScope(viewModel, new ChangePasswordContinuation(viewModel, password, null));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
