/*
 * Wraps item_reference and keeps only its LinearLayout root. With no id lookups, bind fails only
 * on a null root or one of another type.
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
 * View binding for R.layout.item_reference.
 */
public final class ItemReferenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemReferenceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferenceBinding bind(@NonNull View rootView) {
    // Stops a null from passing the cast and being stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemReferenceBinding((LinearLayout) rootView);
  }
}
