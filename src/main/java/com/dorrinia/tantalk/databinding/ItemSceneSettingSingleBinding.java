/*
 * Binds the item_scene_setting_single layout, a LinearLayout holding a title TextView, an EditText
 * and an ImageView whose id names a clear action. inflate creates the tree and delegates to bind,
 * which resolves title_view, et_item and iv_clear in that order and builds the binding only when
 * all three exist.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_scene_setting_single.
 */
public final class ItemSceneSettingSingleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText etItem;

  @NonNull
  public final ImageView ivClear;

  public ItemSceneSettingSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull EditText etItem, @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.etItem = etItem;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneSettingSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneSettingSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_setting_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneSettingSingleBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.et_item;
      // The lookup result takes its type from the assignment; if the et_item view is not an
      // EditText, the assignment fails with ClassCastException.
      EditText etItem = ViewBindings.findChildViewById(rootView, id);
      if (etItem == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      return new ItemSceneSettingSingleBinding((LinearLayout) rootView, titleView, etItem, ivClear);
    }
    // Runs only on a break; if title_view exists but et_item does not, the message ends in the
    // resource name for et_item and iv_clear is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
