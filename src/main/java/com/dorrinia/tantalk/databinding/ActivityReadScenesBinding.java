/*
 * Binds the read-scenes layout, whose ConstraintLayout root holds a RecyclerView and a TopBarView;
 * bind resolves both by id and the constructor stores them, while both inflate overloads end in
 * bind on the newly inflated root.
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
 * View binding for R.layout.activity_read_scenes.
 */
public final class ActivityReadScenesBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, unlike the LinearLayout roots of most neighbouring bindings, so
   * getRoot returns that type without a cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReadScene;

  @NonNull
  public final TopBarView topBar;

  public ActivityReadScenesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvReadScene, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.rvReadScene = rvReadScene;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadScenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_read_scenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadScenesBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.rv_read_scene;
      RecyclerView rvReadScene = ViewBindings.findChildViewById(rootView, id);
      if (rvReadScene == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong root type
      // fails here with ClassCastException.
      return new ActivityReadScenesBinding((ConstraintLayout) rootView, rvReadScene, topBar);
    }
    // Example: if top_bar is absent, id still holds R.id.top_bar and the message reports that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
