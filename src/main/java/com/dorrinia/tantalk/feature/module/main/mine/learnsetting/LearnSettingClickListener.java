/*
 * Routes taps on the learn-setting screen by action. Action 0 asks the user to confirm skipping,
 * action 1 closes the screen, and any other action saves the settings through the view model. The
 * confirm dialog's OK button is given a LearnSettingInitializer built with action 1, the same code
 * as the close path in this switch.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting;

import android.content.Context;
import android.view.View;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;

import ui.dialog.DialogBuilder;

public final class LearnSettingClickListener implements View.OnClickListener {
    public final int action;
    public final LearnSettingActivity activity;

    public LearnSettingClickListener(LearnSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final LearnSettingActivity activity = this.activity;
        switch (action) {
            case 0: {
                int i = LearnSettingActivity.INITIAL_VALUE;
                // The dialog is built on the activity's context. Only a positive button and a
                // message are set before it is created and shown.
                DialogBuilder dialogBuilder = new DialogBuilder((Context) activity);
                dialogBuilder.setMessage(activity.getString(R.string.label_skip_learn_setting_tips));
                dialogBuilder.setPositiveButton(activity.getString(R.string.label_ok), null, new LearnSettingInitializer(activity, 1));
                dialogBuilder.create().show();
                return;
            }
            case 1: {
                int i = LearnSettingActivity.INITIAL_VALUE;
                // Finishing here ends the activity without saving anything.
                activity.finish();
                return;
            }
            default: {
                int i = LearnSettingActivity.INITIAL_VALUE;
                LearnSettingViewModel learnSettingViewModel = activity.getViewModel();
                // Dereferences the view model, so a null one fails here with NullPointerException
                // before the save is launched.
                learnSettingViewModel.getClass();
                BaseUtils.launchInViewModelScope(learnSettingViewModel, new SaveLearnSettingContinuation(learnSettingViewModel, null));
                return;
            }
        }
    }
}
