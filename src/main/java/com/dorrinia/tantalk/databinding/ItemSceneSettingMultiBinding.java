/*
 * Binds the item_scene_setting_multi layout: a LinearLayout with a title TextView, a RecyclerView
 * and a TextView whose id names an add button. Callers reach these through the public final fields
 * after inflate or bind; the binding holds no other state and sets no adapter or listener on the
 * RecyclerView.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_scene_setting_multi.
 */
public final class ItemSceneSettingMultiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView addButton;

  public ItemSceneSettingMultiBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView recyclerView, @NonNull TextView addButton) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneSettingMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneSettingMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here while attaching later lets the root pick up the parent's layout params;
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_scene_setting_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneSettingMultiBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with one break,
    // skipping the remaining lookups.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      return new ItemSceneSettingMultiBinding((LinearLayout) rootView, title, recyclerView, addButton);
    }
    // With title and recycler_view present but add_button absent, id still holds R.id.add_button,
    // so the exception names add_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
