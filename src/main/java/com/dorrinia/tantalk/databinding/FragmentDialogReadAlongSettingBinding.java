package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_dialog_read_along_setting.
 */
public final class FragmentDialogReadAlongSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup accentRadioGroup;

  @NonNull
  public final CheckBox autoBlockChip;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout dialectContainer;

  @NonNull
  public final TextView evaluateStandardText;

  public FragmentDialogReadAlongSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup accentRadioGroup, @NonNull CheckBox autoBlockChip, @NonNull Button confirmButton, @NonNull FrameLayout dialectContainer, @NonNull TextView evaluateStandardText) {
    this.rootView = rootView;
    this.accentRadioGroup = accentRadioGroup;
    this.autoBlockChip = autoBlockChip;
    this.confirmButton = confirmButton;
    this.dialectContainer = dialectContainer;
    this.evaluateStandardText = evaluateStandardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReadAlongSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReadAlongSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_read_along_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReadAlongSettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.accent_radio_group;
      RadioGroup accentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (accentRadioGroup == null) {
        break missingId;
      }

      id = R.id.auto_block_chip;
      CheckBox autoBlockChip = ViewBindings.findChildViewById(rootView, id);
      if (autoBlockChip == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialect_container;
      FrameLayout dialectContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialectContainer == null) {
        break missingId;
      }

      id = R.id.evaluate_standard_text;
      TextView evaluateStandardText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateStandardText == null) {
        break missingId;
      }

      return new FragmentDialogReadAlongSettingBinding((LinearLayout) rootView, accentRadioGroup, autoBlockChip, confirmButton, dialectContainer, evaluateStandardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
