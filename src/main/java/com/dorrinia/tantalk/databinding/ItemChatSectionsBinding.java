/*
 * Binds the item_chat_sections layout: a LinearLayout root with a RecyclerView and a title
 * TextView. inflate produces the view tree and passes it to bind, which requires both children and
 * reports the first one missing by resource name.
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
 * View binding for R.layout.item_chat_sections.
 */
public final class ItemChatSectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Its type is enforced by the cast at assignment in bind, so callers can use it as a
   * RecyclerView without checks.
   */
  @NonNull
  public final RecyclerView rvChatScene;

  @NonNull
  public final TextView tvTitle;

  public ItemChatSectionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChatScene, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvChatScene = rvChatScene;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the layout root as the return value. When attachToParent is true,
    // the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_chat_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSectionsBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.rv_chat_scene;
      RecyclerView rvChatScene = ViewBindings.findChildViewById(rootView, id);
      if (rvChatScene == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemChatSectionsBinding((LinearLayout) rootView, rvChatScene, tvTitle);
    }
    // If rv_chat_scene is missing, tv_title is never checked and the error names rv_chat_scene
    // even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
