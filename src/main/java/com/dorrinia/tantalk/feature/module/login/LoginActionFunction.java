/*
 * Implements e9.a_2 with a single invoke method whose behaviour is chosen by kind. Kind 0 inflates
 * the activity_login layout, checks for every required child view, and returns a new
 * ActivityLoginBinding or throws if a view is absent. Kind 1 returns a RadioCheckedChangeListener
 * bound to the same activity. Any other kind starts a captcha fetch on the activity's
 * LoginViewModel and returns f0_2.a. Nothing is cached, so every call to invoke with kind 0
 * inflates a new view tree and every call with kind 1 builds a new listener.
 */
package com.dorrinia.tantalk.feature.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prinebex.momolist.android.core.widget.PasswordEditText;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.core.widget.ClearableEditText;
import com.dorrinia.tantalk.core.widget.NoRippleCheckBox;
import com.dorrinia.tantalk.databinding.ActivityLoginBinding;

import q8.f0_2;

public final class LoginActionFunction implements e9.a_2 {
    /**
     * Selects the branch in invoke: 0 builds the binding, 1 builds the radio listener, and every
     * other value fetches a captcha.
     */
    public final int kind;
    public final LoginActivity activity;

    public LoginActionFunction(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int request = LoginActivity.defaultRequest;
                // Inflated with a null parent and attachToRoot false, so inflate returns the
                // layout's root view itself, attached to nothing.
                View inflate = loginActivity.getLayoutInflater().inflate(R.layout.activity_login, null, false);
                // id is overwritten before each lookup, so when a check fails it still holds the
                // ID just looked up and the exception below names exactly that view; any view
                // added to this chain needs its own assignment before its findChildViewById call.
                int id = R.id.bt_login;
                MaterialButton btLogin = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
                if (btLogin != null) {
                    id = R.id.cb_policy;
                    NoRippleCheckBox cbPolicy = (NoRippleCheckBox) ViewBindings.findChildViewById(inflate, id);
                    if (cbPolicy != null) {
                        id = R.id.cl_policy;
                        ConstraintLayout clPolicy = (ConstraintLayout) ViewBindings.findChildViewById(inflate, id);
                        if (clPolicy != null) {
                            id = R.id.et_password;
                            PasswordEditText etPassword = (PasswordEditText) ViewBindings.findChildViewById(inflate, id);
                            if (etPassword != null) {
                                id = R.id.et_phone;
                                ClearableEditText etPhone = (ClearableEditText) ViewBindings.findChildViewById(inflate, id);
                                if (etPhone != null) {
                                    id = R.id.et_verify_code;
                                    EditText etVerifyCode = (EditText) ViewBindings.findChildViewById(inflate, id);
                                    if (etVerifyCode != null) {
                                        id = R.id.iv_logo;
                                        // iv_logo, ll_title, rb_password and rb_verify_code are
                                        // checked only for presence and are not passed to the
                                        // binding, yet a layout lacking any of them still makes
                                        // this method throw.
                                        if ((ImageView) ViewBindings.findChildViewById(inflate, id) != null) {
                                            id = R.id.ll_password;
                                            LinearLayout llPassword = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                                            if (llPassword != null) {
                                                id = R.id.ll_title;
                                                if ((LinearLayout) ViewBindings.findChildViewById(inflate, id) != null) {
                                                    id = R.id.ll_verify_code;
                                                    LinearLayout llVerifyCode = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                                                    if (llVerifyCode != null) {
                                                        id = R.id.rb_password;
                                                        if ((RadioButton) ViewBindings.findChildViewById(inflate, id) != null) {
                                                            id = R.id.rb_verify_code;
                                                            if ((RadioButton) ViewBindings.findChildViewById(inflate, id) != null) {
                                                                id = R.id.rg_login_type;
                                                                RadioGroup rgLoginType = (RadioGroup) ViewBindings.findChildViewById(inflate, id);
                                                                if (rgLoginType != null) {
                                                                    id = R.id.tv_contact_us;
                                                                    TextView tvContactUs = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                    if (tvContactUs != null) {
                                                                        id = R.id.tv_forget_password;
                                                                        TextView tvForgetPassword = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                        if (tvForgetPassword != null) {
                                                                            id = R.id.tv_send_verify_code;
                                                                            TextView tvSendVerifyCode = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                            if (tvSendVerifyCode != null) {
                                                                                id = R.id.tv_statement;
                                                                                TextView tvStatement = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                if (tvStatement != null) {
                                                                                    // The root is cast to ConstraintLayout, so the
                                                                                    // layout's top-level element must be one; it is
                                                                                    // passed together with the thirteen views found
                                                                                    // above, fourteen arguments in all.
                                                                                    return new ActivityLoginBinding((ConstraintLayout) inflate, btLogin, cbPolicy, clPolicy, etPassword, etPhone, etVerifyCode, llPassword, llVerifyCode, rgLoginType, tvContactUs, tvForgetPassword, tvSendVerifyCode, tvStatement);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returned null. For example, if et_phone is missing, id
                // holds R.id.et_phone and the message is "Missing required view with ID: "
                // followed by that ID's resource name in package:type/entry form.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
            case 1: {
                int request = LoginActivity.defaultRequest;
                // The new listener gets kind 0 and the same activity; nothing is registered here,
                // and the caller receives it as invoke's result.
                return new RadioCheckedChangeListener(loginActivity, 0);
            }
            default: {
                int request = LoginActivity.defaultRequest;
                LoginViewModel viewModel = loginActivity.getViewModel();
                // getClass() throws NullPointerException if getViewModel returned null, so nothing
                // is launched without a view model.
                viewModel.getClass();
                // FetchCaptchaContinuation is built from the view model and a null second
                // argument, and is passed with the view model to BaseUtils.launchInViewModelScope.
                BaseUtils.launchInViewModelScope(viewModel, new FetchCaptchaContinuation(viewModel, null));
                // Kind 2 and every other unmatched value end here, so an unexpected kind also
                // triggers a captcha fetch.
                return f0_2.a;
            }
        }
    }
}
