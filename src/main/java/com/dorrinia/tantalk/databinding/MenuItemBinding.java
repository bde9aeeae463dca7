/*
 * Wraps menu_item, whose root is a single TextView exposed only as rootView. No ids are looked up,
 * so bind fails only on null or a root that is not a TextView.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.menu_item.
 */
public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public MenuItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // The cast below would accept null, so null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires a TextView root.
    return new MenuItemBinding((TextView) rootView);
  }
}
