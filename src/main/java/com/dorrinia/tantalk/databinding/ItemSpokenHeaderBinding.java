package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView and is held apart from the subtitle text view.
 */
public final class ItemSpokenHeaderBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView subtitleText;

  public ItemSpokenHeaderBinding(TextView rootView, TextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
