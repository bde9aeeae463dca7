/*
 * Binds item_pop_up_menu, a RelativeLayout root with an icon ImageView and a title TextView found
 * by id. Two entry points reach these views: a two-argument inflate that does its own lookups and
 * never attaches, and the path from the one- and three-argument inflate overloads into bind. Both
 * check iv_icon before tv_title and throw a NullPointerException naming the first missing id.
 */
package com.dorrinia.tantalk.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R;

public final class ItemPopUpMenuBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView icon;

  public final TextView title;

  public ItemPopUpMenuBinding(RelativeLayout rootView, ImageView icon,
      TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The parent supplies only layout parameters and the root is never attached, even when parent is
   * non-null. The lookups and cast match bind's.
   */
  public static ItemPopUpMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_pop_up_menu, parent, false);
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPopUpMenuBinding((RelativeLayout) root, icon, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPopUpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The boolean literal selects the three-argument overload, so this path ends in bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopUpMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_up_menu, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so a missing id throws after parent already holds
      // the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopUpMenuBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // iv_icon is checked first, so when both views are missing the message names iv_icon.
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new ItemPopUpMenuBinding((RelativeLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
