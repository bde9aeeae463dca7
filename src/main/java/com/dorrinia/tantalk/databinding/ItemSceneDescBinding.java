/*
 * Binds the item_scene_desc layout, a LinearLayout holding two TextViews whose ids name Chinese
 * and English descriptions. inflate builds the view tree and hands it to bind, which resolves both
 * children in a fixed order and fails on the first one absent.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_scene_desc.
 */
public final class ItemSceneDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDescChinese;

  @NonNull
  public final TextView tvDescEnglish;

  public ItemSceneDescBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescChinese, @NonNull TextView tvDescEnglish) {
    this.rootView = rootView;
    this.tvDescChinese = tvDescChinese;
    this.tvDescEnglish = tvDescEnglish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneDescBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneDescBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.tv_desc_chinese;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      TextView tvDescChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvDescChinese == null) {
        break missingId;
      }

      id = R.id.tv_desc_english;
      TextView tvDescEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEnglish == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemSceneDescBinding((LinearLayout) rootView, tvDescChinese, tvDescEnglish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
