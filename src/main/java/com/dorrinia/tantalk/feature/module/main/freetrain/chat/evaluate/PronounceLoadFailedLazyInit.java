/*
 * Supplies lazily computed values for the pronunciation load-failed fragment. Type 0 inflates its
 * layout and wraps the retry button and error text in a FragmentPronounceLoadFailedBinding. Any
 * other type returns a Boolean read from the fragment arguments under KEY_IS_ISE_ERROR. Callers
 * must cast the Object result to match the type they were constructed with.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate;

import android.os.BaseBundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.databinding.FragmentPronounceLoadFailedBinding;

import kotlin.jvm.functions.Function0;

// Lazy initializer: 0 inflates the binding, otherwise reads the ISE error flag from the arguments.
public final class PronounceLoadFailedLazyInit implements Function0 {
    public final int type;
    public final PronounceLoadFailedFragment fragment;

    public PronounceLoadFailedLazyInit(PronounceLoadFailedFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    View view = fragment.getLayoutInflater().inflate(R.layout.fragment_pronounce_load_failed, null, false);
                    // id advances with each lookup, so the exception names the first missing
                    // child; ll_error is only checked for presence and is not stored.
                    int id = R.id.bt_click_try_again;
                    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (button != null) {
                        id = R.id.ll_error;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.tv_error_message;
                            TextView tvErrorMessage = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvErrorMessage != null) {
                                return new FragmentPronounceLoadFailedBinding((ConstraintLayout) view, button,
                                        tvErrorMessage);
                            }
                        }
                    }
                    // Example: if tv_error_message is absent, id equals R.id.tv_error_message and
                    // the message names it.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                {
                    // Missing arguments yield false, and Bundle.getBoolean also returns false for
                    // an absent key, so the flag defaults to false.
                    BaseBundle arguments = fragment.getArguments();
                    return arguments != null ? arguments.getBoolean("KEY_IS_ISE_ERROR") : false;
                }
        }
    }
}
