/*
 * Binds the item_scene_setting_sub_item layout: a LinearLayout row with an EditText and two
 * ImageViews whose ids name clear and delete actions. bind looks up et_item, iv_clear and
 * iv_delete in turn, and inflate always routes through bind, so every binding returned by inflate
 * or bind has all three fields non-null.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_scene_setting_sub_item.
 */
public final class ItemSceneSettingSubItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etItem;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Performs no checks; passing views directly skips the lookups bind makes.
   */
  public ItemSceneSettingSubItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etItem, @NonNull ImageView ivClear, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.etItem = etItem;
    this.ivClear = ivClear;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneSettingSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneSettingSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach argument stays false even when attachToParent is true, so attaching is done by
    // addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_scene_setting_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneSettingSubItemBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.et_item;
      EditText etItem = ViewBindings.findChildViewById(rootView, id);
      if (etItem == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ItemSceneSettingSubItemBinding((LinearLayout) rootView, etItem, ivClear, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
