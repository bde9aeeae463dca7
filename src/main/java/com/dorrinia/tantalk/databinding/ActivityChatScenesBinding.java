/*
 * Binds the activity_chat_scenes layout, whose root is a ConstraintLayout, to a RecyclerView and a
 * TopBarView found by id. The inflate overloads build the tree and pass it to bind. bind checks
 * rv_chat_scene, then top_bar, and throws naming the first one that is missing.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;

/**
 * View binding for R.layout.activity_chat_scenes.
 */
public final class ActivityChatScenesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChatScene;

  @NonNull
  public final TopBarView topBar;

  public ActivityChatScenesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvChatScene,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.rvChatScene = rvChatScene;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatScenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_scenes, parent, false);
    // attachToParent true needs a non-null parent, because the view is added here rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatScenesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view not found. If rv_chat_scene
    // exists but top_bar does not, the message names top_bar.
    int id;
    missingId: {
      id = R.id.rv_chat_scene;
      RecyclerView rvChatScene = ViewBindings.findChildViewById(rootView, id);
      if (rvChatScene == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChatScenesBinding((ConstraintLayout) rootView, rvChatScene, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
