/*
 * Binds item_spoken_header, whose root is a single TextView. No ids are looked up, and the one
 * view is stored as both rootView and tvTitle.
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

/**
 * The root is itself a TextView and is held apart from the title text view.
 */
public final class ItemSpokenHeaderBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView tvTitle;

  public ItemSpokenHeaderBinding(TextView rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpokenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spoken_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenHeaderBinding bind(@NonNull View rootView) {
    // Rejects null before the casts, which would otherwise carry it into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // tvTitle is the same object as rootView, so setting text through either field changes the
    // single view.
    TextView tvTitle = (TextView) rootView;

    return new ItemSpokenHeaderBinding((TextView) rootView, tvTitle);
  }
}
