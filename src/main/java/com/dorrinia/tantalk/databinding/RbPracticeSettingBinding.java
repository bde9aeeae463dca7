/*
 * Wraps the rb_practice_setting layout, a lone RadioButton that is both rootView and radioButton.
 * The overload taking a RadioGroup inflates against that group for layout parameters but never
 * adds the button to it, so the caller must add it. The ViewGroup overload adds it when
 * attachToParent is true. Both paths end in a null check and a cast to RadioButton.
 */
package com.dorrinia.tantalk.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorrinia.tantalk.R;

public final class RbPracticeSettingBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  /** The root itself, under the name the dialect lists use. */
  @NonNull
  public final RadioButton radioButton;

  public RbPracticeSettingBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
    this.radioButton = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RbPracticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      RadioGroup parent) {
    // Inflating against the RadioGroup gives the button layout parameters generated by that group,
    // which matters once the caller adds it there.
    View root = inflater.inflate(R.layout.rb_practice_setting, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new RbPracticeSettingBinding((RadioButton) root);
  }

  @NonNull
  public static RbPracticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RbPracticeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rb_practice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RbPracticeSettingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RbPracticeSettingBinding((RadioButton) rootView);
  }
}
