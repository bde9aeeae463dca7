package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a read-speed item: its ConstraintLayout root and the text view that shows the speed.
 */
public final class ItemCustomReadSpeedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView speedText;

  public ItemCustomReadSpeedBinding(ConstraintLayout rootView,
      TextView speedText) {
    this.rootView = rootView;
    this.speedText = speedText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
