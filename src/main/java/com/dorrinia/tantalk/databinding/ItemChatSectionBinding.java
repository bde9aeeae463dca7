/*
 * Binds the item_chat_section layout: a LinearLayout root with a more view, a nested RecyclerView
 * of scenes and a title TextView. inflate creates the tree and defers to bind, which looks up the
 * three children in order and throws on the first one missing.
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
 * View binding for R.layout.item_chat_section.
 */
public final class ItemChatSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View moreView;

  /**
   * Nested list inside this item; its adapter and layout manager are set elsewhere, since this
   * class only holds the reference.
   */
  @NonNull
  public final RecyclerView rvScenes;

  @NonNull
  public final TextView tvTitle;

  public ItemChatSectionBinding(@NonNull LinearLayout rootView, @NonNull View moreView, @NonNull RecyclerView rvScenes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.moreView = moreView;
    this.rvScenes = rvScenes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the returned view is this layout's root, which bind requires; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSectionBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.more_view;
      View moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.rv_scenes;
      // The result is cast to RecyclerView at assignment, so a different view class under
      // rv_scenes throws ClassCastException.
      RecyclerView rvScenes = ViewBindings.findChildViewById(rootView, id);
      if (rvScenes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout assumes the layout's root element is one.
      return new ItemChatSectionBinding((LinearLayout) rootView, moreView, rvScenes, tvTitle);
    }
    // id holds whichever of the three lookups came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
