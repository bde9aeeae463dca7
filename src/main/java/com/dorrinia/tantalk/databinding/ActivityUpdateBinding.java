/*
 * Binds the activity_update layout, exposing two LinearLayout sections, three TextViews and the
 * top_bar include as a ToolbarBinding alongside the LinearLayout root. inflate builds the tree and
 * hands it to bind, which searches for ll_feature_intro, ll_update, top_bar, tv_go_to_update,
 * tv_update_status and tv_version in that order. Only when all six are found is an instance built;
 * otherwise a NullPointerException names the first absent ID.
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
 * View binding for R.layout.activity_update.
 */
public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFeatureIntro;

  @NonNull
  public final LinearLayout llUpdate;

  /**
   * Nested binding made from the view with ID top_bar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding topBar;

  @NonNull
  public final TextView tvGoToUpdate;

  @NonNull
  public final TextView tvUpdateStatus;

  @NonNull
  public final TextView tvVersion;

  /**
   * Public but unchecked: it assigns whatever it receives, so bind is what ties the fields to one
   * inflated tree.
   */
  public ActivityUpdateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFeatureIntro, @NonNull LinearLayout llUpdate, @NonNull ToolbarBinding topBar, @NonNull TextView tvGoToUpdate, @NonNull TextView tvUpdateStatus, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llFeatureIntro = llFeatureIntro;
    this.llUpdate = llUpdate;
    this.topBar = topBar;
    this.tvGoToUpdate = tvGoToUpdate;
    this.tvUpdateStatus = tvUpdateStatus;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only provides layout parameters,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Lookups stop at the first null result: every ID after the failing one stays unsearched, and
    // the block is left for the throw below.
    missingId: {
      id = R.id.ll_feature_intro;
      LinearLayout llFeatureIntro = ViewBindings.findChildViewById(rootView, id);
      if (llFeatureIntro == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // ToolbarBinding.bind on the top_bar view runs before tv_go_to_update is looked up; an
      // exception from it ends bind at once.
      ToolbarBinding binding_topBar = ToolbarBinding.bind(topBar);

      id = R.id.tv_go_to_update;
      TextView tvGoToUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_status;
      TextView tvUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStatus == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here.
      return new ActivityUpdateBinding((LinearLayout) rootView, llFeatureIntro, llUpdate, binding_topBar, tvGoToUpdate, tvUpdateStatus, tvVersion);
    }
    // Example: if tv_update_status is missing, id holds R.id.tv_update_status, tv_version is never
    // searched, and that ID's resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
