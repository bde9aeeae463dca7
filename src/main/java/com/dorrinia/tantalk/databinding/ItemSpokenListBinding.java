/*
 * Binds the item_spoken_list layout: a LinearLayout holding an icon ImageView and title, subtitle
 * and unlock TextViews. Both inflate overloads end in bind, which resolves iv_spoken_icon,
 * tv_spoken_sub_title, tv_spoken_title and tv_unlock in that order. A missing view stops the
 * sequence and is reported by resource name in a NullPointerException, so a binding returned by
 * bind has all five fields set.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_spoken_list.
 */
public final class ItemSpokenListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpokenIcon;

  @NonNull
  public final TextView tvSpokenSubTitle;

  @NonNull
  public final TextView tvSpokenTitle;

  @NonNull
  public final TextView tvUnlock;

  public ItemSpokenListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpokenIcon, @NonNull TextView tvSpokenSubTitle, @NonNull TextView tvSpokenTitle, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.ivSpokenIcon = ivSpokenIcon;
    this.tvSpokenSubTitle = tvSpokenSubTitle;
    this.tvSpokenTitle = tvSpokenTitle;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpokenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params; if attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_spoken_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenListBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.iv_spoken_icon;
      ImageView ivSpokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSpokenIcon == null) {
        break missingId;
      }

      id = R.id.tv_spoken_sub_title;
      TextView tvSpokenSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_spoken_title;
      TextView tvSpokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenTitle == null) {
        break missingId;
      }

      // Looked up last, so a layout lacking only tv_unlock still runs all four lookups before
      // failing with the name of tv_unlock.
      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a LinearLayout raises
      // ClassCastException only when all four children exist.
      return new ItemSpokenListBinding((LinearLayout) rootView, ivSpokenIcon, tvSpokenSubTitle, tvSpokenTitle, tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
