package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView and is held apart from the secondary text view.
 */
public final class ItemAddPracticeBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView secondaryText;

  public ItemAddPracticeBinding(TextView rootView, TextView secondaryText) {
    this.rootView = rootView;
    this.secondaryText = secondaryText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
