/*
 * Wraps the rb_evaluate layout, whose single view is a RadioButton that serves as the root, so
 * getRoot returns it typed as RadioButton and no child lookups take place. Both inflate overloads
 * inflate without attaching, optionally add the root to parent, and then pass it to bind, which
 * only checks for null and casts.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.rb_evaluate.
 */
public final class RbEvaluateBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public RbEvaluateBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RbEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RbEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rb_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RbEvaluateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails here with ClassCastException.
    return new RbEvaluateBinding((RadioButton) rootView);
  }
}
