/*
 * Reacts to the result of the password check, with the branch chosen by the variant. Variant 0
 * routes by the activity's authentication type. Password change and phone change each open their
 * screen and close this one, while account cancellation asks for confirmation first. That dialog's
 * positive button builds variant 2 of this same class, which starts LogOffTask in the view model
 * scope. Variant 1 sends the user to the welcome screen in a new task.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verifypassword;

import android.content.Intent;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity;
import com.dorrinia.tantalk.feature.module.main.mine.alertpwd.AlertPwdActivity;
import com.dorrinia.tantalk.feature.module.main.mine.changephone.ChangePhoneActivity;
import com.dorrinia.tantalk.model.AuthenticationType;
import com.dorrinia.tantalk.model.TextColor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.dialog.AlertDialogBuilder;

public final class VerifyPasswordResultCallback implements Function1 {
    public final int variant;
    public final VerifyPasswordActivity activity;

    public VerifyPasswordResultCallback(VerifyPasswordActivity verifyPasswordActivity, int variant) {
        this.variant = variant;
        this.activity = verifyPasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        VerifyPasswordActivity verifyPasswordActivity = this.activity;
        switch (this.variant) {
            case 0: {
                AuthenticationType authenticationType = verifyPasswordActivity.getAuthenticationType();
                if (authenticationType instanceof AuthenticationType.AlertPwd) {
                    verifyPasswordActivity.startActivity(new Intent(verifyPasswordActivity, AlertPwdActivity.class));
                    // Finishing after the start removes the password screen from the back stack,
                    // so back from the next screen skips it.
                    verifyPasswordActivity.finish();
                } else if (authenticationType instanceof AuthenticationType.ChangePhone) {
                    verifyPasswordActivity.startActivity(new Intent(verifyPasswordActivity, ChangePhoneActivity.class));
                    verifyPasswordActivity.finish();
                } else {
                    // Any other type, including null since instanceof is false for null, ends in
                    // NoWhenBranchMatchedException, which mirrors an exhaustive Kotlin when.
                    if (!(authenticationType instanceof AuthenticationType.AccountCancellation)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Here the activity is not finished; it stays open behind the dialog whether
                    // the user cancels or confirms.
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(verifyPasswordActivity);
                    alertDialogBuilder.setTitle(R.string.dialog_log_off_title);
                    alertDialogBuilder.setMessage(verifyPasswordActivity.getString(R.string.dialog_log_off_message));
                    alertDialogBuilder.setNegativeButton(R.string.label_cancel, new TextColor.IntColor(verifyPasswordActivity.getColor(R.color.on_surface)), null);
                    // Variant 2 falls to the default branch below, so the log-off task runs only
                    // after this button is tapped.
                    alertDialogBuilder.setPositiveButton(R.string.label_log_off, new TextColor.IntColor(verifyPasswordActivity.getColor(R.color.error)), new VerifyPasswordResultCallback(verifyPasswordActivity, 2));
                    alertDialogBuilder.create().show();
                }
                return unitValue;
            }
            case 1: {
                Intent intent = new Intent(verifyPasswordActivity, WelcomeActivity.class);
                // Start a new task and clear the back stack
                intent.setFlags(268468224);
                verifyPasswordActivity.startActivity(intent);
                return unitValue;
            }
            // Any variant other than 0 and 1 arrives here; the account cancellation dialog above
            // creates it with value 2.
            default: {
                VerifyPasswordViewModel verifyPasswordViewModel = verifyPasswordActivity.getVerifyPasswordViewModel();
                BaseUtils.launchInViewModelScope(verifyPasswordViewModel, new LogOffTask(verifyPasswordViewModel, null));
                return unitValue;
            }
        }
    }
}
