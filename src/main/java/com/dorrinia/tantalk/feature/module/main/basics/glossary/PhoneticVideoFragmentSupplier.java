/*
 * Supplies values for the phonetic video fragment, chosen by the mode given at construction. Mode
 * 0 inflates the fragment's layout and builds a FragmentPhoneticVideoBinding, throwing a
 * NullPointerException that names the first missing required view. Modes 1 and 2 and any other
 * value read KEY_VIDEO_URL, KEY_SUGGESTIONS and KEY_PHONETIC_URL from the fragment's arguments.
 * Each of these returns an empty string when the arguments or the key are absent.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary;

import android.os.BaseBundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorrinia.tantalk.R$id;
import com.dorrinia.tantalk.R$layout;
import com.dorrinia.tantalk.databinding.FragmentPhoneticVideoBinding;

public final class PhoneticVideoFragmentSupplier implements functions.ProducerFunction {
    public final int switchingField;
    public final PhoneticVideoFragment fragment;

    public PhoneticVideoFragmentSupplier(PhoneticVideoFragment phoneticVideoFragment, int i) {
        this.switchingField = i;
        this.fragment = phoneticVideoFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0: {
                // Inflates and binds the fragment layout
                View view = this.fragment.getLayoutInflater().inflate(R$layout.fragment_phonetic_video, null, false);
                // missingId follows each required lookup, so the thrown message names the one that
                // failed.
                int missingId = R$id.bt_phonetic_pronunciation;
                MaterialButton button = ViewBindings.findChildViewById(view, missingId);
                if (button != null) {
                    // The center view is optional: it is not null-checked and missingId is not
                    // updated for it, so the binding may receive null here.
                    View centerView = ViewBindings.findChildViewById(view, R$id.center);
                    // The root is passed twice to the binding, once as the root and once as its
                    // own field.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = R$id.ll_suggestions;
                    // The suggestions container only has to exist; it is not stored in the
                    // binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = R$id.player_view;
                        PlayerView playerView = ViewBindings.findChildViewById(view, missingId);
                        if (playerView != null) {
                            missingId = R$id.tv_suggestions;
                            TextView suggestionsView = ViewBindings.findChildViewById(view, missingId);
                            if (suggestionsView != null) {
                                return new FragmentPhoneticVideoBinding(rootLayout, button, centerView, rootLayout,
                                        playerView, suggestionsView);
                            }
                        }
                    }
                }
                // Reached only when one of the required lookups returned null.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // getArguments returns null when the fragment was created without a bundle; that
                // case falls through to the empty string.
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    String string = arguments.getString("KEY_VIDEO_URL");
                    if (string != null) {
                        return string;
                    }
                }
                // Callers never get null and must treat an empty string as absent; a bundle
                // without KEY_VIDEO_URL yields "".
                return "";
            }
            case 2: {
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    String string = arguments.getString("KEY_SUGGESTIONS");
                    if (string != null) {
                        return string;
                    }
                }
                return "";
            }
            // Every mode other than 0, 1 or 2, such as 3 or -1, reads the phonetic URL.
            default: {
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    String string = arguments.getString("KEY_PHONETIC_URL");
                    if (string != null) {
                        return string;
                    }
                }
                return "";
            }
        }
    }
}
