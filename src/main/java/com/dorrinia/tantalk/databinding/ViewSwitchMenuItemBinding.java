/*
 * Binds the one-switch menu item layout: a FrameLayout root holding a SwitchCompat. inflate builds
 * the tree from R.layout.view_switch_menu_item, and bind looks up switch_button under the root. It
 * returns the binding, or throws a NullPointerException naming the id when that view is absent.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.view_switch_menu_item.
 */
public final class ViewSwitchMenuItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwitchCompat switchButton;

  public ViewSwitchMenuItemBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat switchButton) {
    this.rootView = rootView;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned view stays the layout's root because inflate does not attach it; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_switch_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchMenuItemBinding bind(@NonNull View rootView) {
    // With a single required view no labelled block is needed: the check below throws directly.
    int id = R.id.switch_button;
    SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
    if (switchButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewSwitchMenuItemBinding((FrameLayout) rootView, switchButton);
  }
}
