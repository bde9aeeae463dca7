/*
 * Binds item_add_practice, whose root is a single TextView. No ids are looked up, and the same
 * view is stored both as rootView and as secondaryText.
 */
package com.dorrinia.tantalk.databinding;

import com.dorrinia.tantalk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static ItemAddPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPracticeBinding bind(@NonNull View rootView) {
    // Null is rejected here; the two casts below would otherwise pass it through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // secondaryText is the root itself, so text set through either field changes the one view.
    TextView secondaryText = (TextView) rootView;

    return new ItemAddPracticeBinding((TextView) rootView, secondaryText);
  }
}
