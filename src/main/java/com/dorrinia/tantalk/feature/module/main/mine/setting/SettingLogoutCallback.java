/*
 * Runs the logout steps of the settings screen as a Kotlin function object, with the branch picked
 * by the variant. Variant 0 passes the logged-out string to a helper and restarts at the welcome
 * screen. Any other variant starts LogoutTask in the settings view model's scope. Both branches
 * ignore the argument given to invoke and return Unit.
 */
package com.dorrinia.tantalk.feature.module.main.mine.setting;

import android.content.Intent;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SettingLogoutCallback implements Function1 {
    public final int variant;
    public final SettingActivity activity;

    public SettingLogoutCallback(SettingActivity settingActivity, int variant) {
        this.variant = variant;
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        SettingActivity settingActivity = this.activity;
        int variant = this.variant;
        int defaultValue = SettingActivity.DEFAULT_VALUE;
        switch (variant) {
            case 0:
                org.slf4j.helpers.f_2.p(settingActivity, R.string.label_logged_out);
                Intent intent = new Intent(settingActivity, WelcomeActivity.class);
                // Start a new task and clear the back stack
                intent.setFlags(268468224);
                // With the flags set above, the welcome screen becomes the root of a fresh task,
                // so back cannot return to settings.
                settingActivity.startActivity(intent);
                return unitValue;
            default:
                // The cast assumes the activity's view model is a SettingViewModel; any other type
                // would throw ClassCastException here.
                SettingViewModel settingViewModel = (SettingViewModel) settingActivity.getViewModel();
                BaseUtils.launchInViewModelScope(settingViewModel, new LogoutTask(settingViewModel, null));
                return unitValue;
        }
    }
}
