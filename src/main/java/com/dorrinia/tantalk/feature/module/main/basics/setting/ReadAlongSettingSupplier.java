/*
 * Supplies one of two values for the read-along settings dialog, chosen by type. Type 0 inflates
 * the settings layout and builds its view binding by hand. Any other type returns the
 * FollowUpSettingParams parcelable from the fragment's arguments. The binding path first checks
 * that every required child view exists and throws with the ID of the first missing one, so a
 * layout that drops or renames a required view fails at this point.
 */
package com.dorrinia.tantalk.feature.module.main.basics.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.os.BundleCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.databinding.FragmentDialogReadAlongSettingBinding;

public final class ReadAlongSettingSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int type;
    public final ReadAlongSettingDialogFragment fragment;

    public ReadAlongSettingSupplier(ReadAlongSettingDialogFragment readAlongSettingDialogFragment, int i) {
        this.type = i;
        this.fragment = readAlongSettingDialogFragment;
    }

    private final ReadAlongSettingDialogFragment.FollowUpSettingParams getParamsArgument() {
        Bundle arguments = fragment.getArguments();
        // Returns null both when there is no arguments bundle and when nothing is read under
        // "params", so callers must handle null.
        if (arguments != null) {
            return (ReadAlongSettingDialogFragment.FollowUpSettingParams) BundleCompat.getParcelable(arguments, "params", ReadAlongSettingDialogFragment.FollowUpSettingParams.class);
        }
        return null;
    }

    @Override // functions.ProducerFunction
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Inflated without a parent, so no container layout params are applied and the
                // view is not attached here.
                View inflate = fragment.getLayoutInflater().inflate(R.layout.fragment_dialog_read_along_setting, null, false);
                // i tracks the ID being looked up; twelve IDs are checked in order, and a failure
                // at any of them leaves i on that ID for the exception message.
                int i = R.id.iv_close;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
                if (shapeableImageView != null) {
                    i = R.id.ll_auto_block;
                    // Views such as ll_auto_block are looked up only to confirm they exist and are
                    // not kept in the binding.
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = R.id.rb_uk_accent;
                        if (((RadioButton) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = R.id.rb_us_accent;
                            if (((RadioButton) ViewBindings.findChildViewById(inflate, i)) != null) {
                                i = R.id.rg_accent;
                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, i);
                                if (radioGroup != null) {
                                    i = R.id.rg_pronunciation_evaluation;
                                    RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(inflate, i);
                                    if (radioGroup2 != null) {
                                        i = R.id.rl_pronunciation_evaluation;
                                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                            i = R.id.switch_auto_block;
                                            SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(inflate, i);
                                            if (switchMaterial != null) {
                                                i = R.id.tv_auto_block;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                    i = R.id.tv_pronunciation_evaluation;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                        i = R.id.tv_pronunciation_evaluation_message;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (textView != null) {
                                                            i = R.id.tv_title;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                // Only five of the checked views reach the
                                                                // constructor, in the order iv_close, rg_accent,
                                                                // rg_pronunciation_evaluation, switch_auto_block,
                                                                // tv_pronunciation_evaluation_message. The root is
                                                                // cast to LinearLayout, so the layout's root element
                                                                // must be one.
                                                                return new FragmentDialogReadAlongSettingBinding((LinearLayout) inflate, shapeableImageView, radioGroup, radioGroup2, switchMaterial, textView);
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
                // Example: if rg_accent is absent, the first four checks pass, i is left at
                // R.id.rg_accent, and the message carries that view's full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            default:
                return getParamsArgument();
        }
    }
}
