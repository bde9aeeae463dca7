package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and the label; other constructor arguments are not stored.
 */
public final class WidgetProficiencyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * label is the only child reference retained, and it must be non-null.
   */
  public WidgetProficiencyBinding(@NonNull LinearLayout rootView, RecyclerView recyclerView,
      @NonNull TextView label, TextView textView) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
