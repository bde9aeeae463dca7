package com.dorrinia.tantalk.feature.module.login;

import android.content.Intent;
import android.view.View;

// Another version's help link and policy box (below) used these.
// import app.aicall.ListenerAdapter;
// import app.navigation.UrlNavigator;
// import app.settings.AppSettings;

// import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.feature.module.login.resettingverify.ResettingVerifyActivity;
// import com.dorrinia.tantalk.feature.module.url.UrlActivity;

/**
 * Click handler for the login screen, chosen by kind: 0 and 1 toggle the policy checkbox, 2 sends
 * a verify code, 3 opens password reset, 4 opens the help center, and any other value submits the
 * login.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        String helpUrl;
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int request = LoginActivity.defaultRequest;
                // Another version's policy box; this login layout has none (the agreement is
                // accepted on the welcome screen):
                /* loginActivity.getBinding().cbPolicy.setChecked(!loginActivity.getBinding().cbPolicy.isChecked()); */
                return;
            }
            case 1: {
                int request = LoginActivity.defaultRequest;
                /* loginActivity.getBinding().cbPolicy.setChecked(!loginActivity.getBinding().cbPolicy.isChecked()); */
                return;
            }
            case 2: {
                int request = LoginActivity.defaultRequest;
                // Disables the send button before the request starts so repeated taps cannot queue
                // duplicate codes; this listener never turns it back on.
                loginActivity.getBinding().tvCodeVerify.setEnabled(false);
                LoginViewModel viewModel = loginActivity.getLoginViewModel();
                // An empty phone field is still sent as an empty string; no check is made here.
                String phone = String.valueOf(loginActivity.getBinding().etPhone.getText());
                viewModel.getClass();
                viewModel.requestSendCode(phone);
                return;
            }
            case 3: {
                int request = LoginActivity.defaultRequest;
                if (loginActivity != null) {
                    loginActivity.startActivity(new Intent(loginActivity, ResettingVerifyActivity.class));
                    return;
                }
                return;
            }
            case 4: {
                int request = LoginActivity.defaultRequest;
                // The host and the "/app" and "/help-center" parts are joined in this order to
                // build the URL.
                // Another version's help link; this login layout has none:
                /* int urlFlag = UrlActivity.applyTitle;
                // The help center host follows the configured API host (dev or production)
                helpUrl = androidx.media3.common.util.b_2.c(new StringBuilder(),
                        androidx.media3.common.util.b_2.m(AppSettings.Companion.getInstance().getHost(), "https://api.dev.example")
                                ? "https://dev.example/projects" : "https://www.example/projects",
                        "/app", "/help-center");
                // Passes an empty title to openUrl.
                UrlNavigator.openUrl(loginActivity, "", helpUrl, false, 24); */
                return;
            }
            default: {
                int request = LoginActivity.defaultRequest;
                // Focus is cleared only on fields that are visible (visibility 0) so that hidden
                // fields are left alone.
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(loginActivity.getBinding().etPhone);
                if (loginActivity.getBinding().etPhone.getVisibility() == 0 && loginActivity.getBinding().etPhone.hasFocus()) {
                    loginActivity.getBinding().etPhone.clearFocus();
                }
                if (loginActivity.getBinding().etPassword.getVisibility() == 0 && loginActivity.getBinding().etPassword.hasFocus()) {
                    loginActivity.getBinding().etPassword.clearFocus();
                }
                if (loginActivity.getBinding().etAuthCode.getVisibility() == 0 && loginActivity.getBinding().etAuthCode.hasFocus()) {
                    loginActivity.getBinding().etAuthCode.clearFocus();
                }
                // If the policy box is unchecked, login is not submitted; a confirm dialog is
                // shown first. (Another version's policy box: this layout has none, so the login
                // is submitted at once.)
                /* if (loginActivity.getBinding().cbPolicy.isChecked()) {
                    loginActivity.submitLogin();
                    return;
                }
                ConfirmFragment confirmFragment = new ConfirmFragment();
                confirmFragment.fragmentCallback = new ListenerAdapter(loginActivity, 18);
                confirmFragment.show(loginActivity.getSupportFragmentManager(), (String) null);
                return; */
                loginActivity.submitLogin();
                return;
            }
        }
    }
}
