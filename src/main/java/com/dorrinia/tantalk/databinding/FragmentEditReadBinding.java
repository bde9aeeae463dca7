/*
 * Wraps the fragment_edit_read layout and exposes only its LinearLayout root. No child views are
 * looked up, so bind cannot fail on a missing id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_edit_read.
 */
public final class FragmentEditReadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentEditReadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding manually keeps the returned root as the inflated view;
    // attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_edit_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditReadBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and be stored as the root, so it fails
    // here at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentEditReadBinding((LinearLayout) rootView);
  }
}
