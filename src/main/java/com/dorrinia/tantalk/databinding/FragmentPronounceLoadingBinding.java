/*
 * Wraps fragment_pronounce_loading and exposes only its LinearLayout root, with no child lookups.
 */
package com.dorrinia.tantalk.databinding;

import com.dorrinia.tantalk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentPronounceLoadingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public FragmentPronounceLoadingBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPronounceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPronounceLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true the view is added before bind runs, and a null parent then
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_pronounce_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPronounceLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type throws ClassCastException here instead of a missing-id error.
    return new FragmentPronounceLoadingBinding((LinearLayout) rootView);
  }
}
