package com.dorrinia.tantalk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds a score bar: its ConstraintLayout root and the linear progress indicator.
 */
public final class ItemScoreBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearProgressIndicator progressBar;

  public ItemScoreBarBinding(ConstraintLayout rootView,
      LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
