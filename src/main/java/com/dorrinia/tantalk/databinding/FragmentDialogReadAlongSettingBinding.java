/*
 * Holds typed references to one dialog layout's views: a LinearLayout root, a ShapeableImageView,
 * two RadioGroups, a SwitchMaterial and a TextView. The only way to build it is the constructor,
 * which stores the views as given, so the caller must first find each view in the inflated layout.
 */
package com.dorrinia.tantalk.databinding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for R.layout.fragment_dialog_read_along_setting; ReadAlongSettingSupplier inflates
 * the layout and builds it.
 */
public final class FragmentDialogReadAlongSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView confirmButton;

  @NonNull
  public final RadioGroup accentRadioGroup;

  @NonNull
  public final RadioGroup dialectContainer;

  @NonNull
  public final SwitchMaterial autoBlockChip;

  @NonNull
  public final TextView evaluateStandardText;

  /**
   * Performs no lookup or null check of its own, so the caller must pass views that all come from
   * the same inflated layout.
   */
  public FragmentDialogReadAlongSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView confirmButton, @NonNull RadioGroup accentRadioGroup,
      @NonNull RadioGroup dialectContainer, @NonNull SwitchMaterial autoBlockChip,
      @NonNull TextView evaluateStandardText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.accentRadioGroup = accentRadioGroup;
    this.dialectContainer = dialectContainer;
    this.autoBlockChip = autoBlockChip;
    this.evaluateStandardText = evaluateStandardText;
  }

  /**
   * Returns the root given to the constructor, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
