/*
 * Handles the three clicks on the settings screen, with the action fixed by the variant given at
 * construction. Variant 0 asks the user to confirm logout in a dialog, 1 opens the storage screen,
 * and any other value closes the activity. The logout dialog passes the real work to a
 * SettingLogoutCallback with variant 1, so nothing is logged out until the positive button is
 * tapped.
 */
package com.dorrinia.tantalk.feature.module.main.mine.setting;

import android.content.Intent;
import android.view.View;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.feature.module.main.mine.storage.StorageActivity;
import com.dorrinia.tantalk.model.TextColor;

import ui.dialog.AlertDialogBuilder;

public final class SettingClickListener implements View.OnClickListener {
    public final int variant;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int variant) {
        this.variant = variant;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        switch (this.variant) {
            case 0: {
                int defaultValue = SettingActivity.DEFAULT_VALUE;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingActivity);
                alertDialogBuilder.setMessage(settingActivity.getString(R.string.dialog_exit_message));
                alertDialogBuilder.setNegativeButton(R.string.label_cancel, new TextColor.IntColor(settingActivity.getColor(R.color.on_surface)), null);
                // Variant 1 selects the callback's default branch, which starts the logout task in
                // the view model's scope; the cancel button above gets no callback at all.
                alertDialogBuilder.setPositiveButton(R.string.label_log_out, new TextColor.IntColor(settingActivity.getColor(R.color.error)), new SettingLogoutCallback(settingActivity, 1));
                alertDialogBuilder.create().show();
                return;
            }
            case 1: {
                int defaultValue = SettingActivity.DEFAULT_VALUE;
                if (settingActivity != null) {
                    settingActivity.startActivity(new Intent(settingActivity, StorageActivity.class));
                }
                return;
            }
            // Every variant other than 0 and 1, negatives included, lands here and closes the
            // screen.
            default: {
                int defaultValue = SettingActivity.DEFAULT_VALUE;
                settingActivity.finish();
                return;
            }
        }
    }
}
