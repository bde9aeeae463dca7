/*
 * Lazy provider for the set-password screen that does one of two jobs, chosen by action. Action 0
 * finishes the activity and returns Unit. Other actions inflate the layout and build its view
 * binding. Each required child is looked up in turn, and a binding is returned only when all five
 * are found. Otherwise an exception naming the missing view is thrown.
 */
package com.dorrinia.tantalk.feature.module.main.mine.setpassword;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;
import com.dorrinia.tantalk.databinding.ActivitySetPasswordBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetPasswordBindingProvider implements Function0<Object> {
    public final int action;
    public final SetPasswordActivity activity;

    public SetPasswordBindingProvider(SetPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        // Action 0 closes the screen, any other action inflates the view binding
        switch (action) {
            case 0: {
                int i = SetPasswordActivity.DEFAULT_VALUE;
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                int i = SetPasswordActivity.DEFAULT_VALUE;
                // Inflated with no parent and without attaching, so the returned root is not yet
                // part of any view hierarchy.
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_set_password, null, false);
                // id is reassigned before each lookup, so when a lookup returns null it still
                // holds that view's ID. The error below then names the first missing view. For
                // example, it reports et_password if the button and confirm field exist but that
                // field does not.
                int id = R.id.bt_finish;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
                if (materialButton != null) {
                    id = R.id.et_confirm_password;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, id);
                    if (editText != null) {
                        id = R.id.et_password;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, id);
                        if (editText2 != null) {
                            id = R.id.top_bar;
                            TopBarView topBarView = (TopBarView) ViewBindings.findChildViewById(inflate, id);
                            if (topBarView != null) {
                                id = R.id.tv_toggle_visibility;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (textView != null) {
                                    // The root is cast to ConstraintLayout, so the layout's top
                                    // view must be one or this throws ClassCastException.
                                    return new ActivitySetPasswordBinding((ConstraintLayout) inflate, materialButton, editText, editText2, topBarView, textView);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
        }
    }
}
