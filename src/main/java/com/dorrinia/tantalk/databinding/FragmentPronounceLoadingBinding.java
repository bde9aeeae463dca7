package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root LinearLayout; no child views are held.
 */
public final class FragmentPronounceLoadingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public FragmentPronounceLoadingBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
