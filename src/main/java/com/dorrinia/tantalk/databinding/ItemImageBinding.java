package com.dorrinia.tantalk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null here, so no view can be taken from this binding.
 */
public final class ItemImageBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
