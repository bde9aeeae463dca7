package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root LinearLayout is kept from the constructor arguments.
 */
public final class WidgetIdentityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * recyclerView and textView are accepted but not stored.
   */
  public WidgetIdentityBinding(@NonNull LinearLayout rootView, RecyclerView recyclerView,
      TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
