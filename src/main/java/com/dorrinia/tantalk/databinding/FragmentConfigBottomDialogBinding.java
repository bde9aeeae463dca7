package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the bottom dialog's root frame and the inner frame that takes its content.
 */
public final class FragmentConfigBottomDialogBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout dialogContent;

  public FragmentConfigBottomDialogBinding(FrameLayout rootView,
      FrameLayout dialogContent) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
