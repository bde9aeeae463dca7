/*
 * Handles taps on the change-password screen, with one instance per control chosen by action. One
 * action flips both password fields between masked and plain text. The other checks the two
 * entries and starts the change request in the view model. The activity supplies the binding and
 * the view model, so it must be bound before a click arrives.
 */
package com.dorrinia.tantalk.feature.module.main.mine.alertpwd;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import validation.ValidationUtils;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;

public final class AlertPwdClickListener implements View.OnClickListener {
    public final AlertPwdActivity activity;
    public final int action;

    public AlertPwdClickListener(AlertPwdActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertPwdActivity activity = this.activity;
        // Action 0 toggles password visibility, any other action submits the new password
        switch (action) {
            case 0: {
                int i = AlertPwdActivity.DEFAULT_ID;
                // The password field's current method alone decides the new state, and the confirm
                // field and label are set to match it. This keeps all three in step even if the
                // confirm field had drifted.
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
                final int i2 = AlertPwdActivity.DEFAULT_ID;
                // Both texts are read at click time, so whatever is typed at that moment is what
                // gets validated.
                String password = activity.getBinding().etPassword.getText().toString();
                String cPassword = activity.getBinding().etConfirmPassword.getText().toString();
                // The match check runs first, so a mismatch stops the flow before the password
                // rules are tested. A false from either check simply returns, with no request
                // sent.
                if (ValidationUtils.checkMatch(R.string.label_enter_passwords_diff, password, cPassword)) {
                    if (ValidationUtils.checkPassword(password, null)) {
                        AlertPwdViewModel viewModel = (AlertPwdViewModel) activity.getViewModel();
                        // Dereferences the view model, so a null one fails here with
                        // NullPointerException before anything is launched.
                        viewModel.getClass();
                        // The password captured above is passed into the action, so later edits to
                        // the field do not change what is submitted.
                        BaseUtils.launchInViewModelScope(viewModel, new ChangePasswordAction(viewModel, password, null));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
