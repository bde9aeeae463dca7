/*
 * Wraps the views of the activity_spelling layout in typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind finds each required child by ID in a fixed order, wraps the place_holder include in a
 * PlaceHolderBinding, and builds the instance only once every required view is found. getRoot
 * returns the LinearLayout root.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for R.layout.activity_spelling.
 */
public final class ActivitySpellingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds a PlaceHolderBinding built from the view with ID place_holder rather than that view
   * itself, so its inner views are reached through this nested binding.
   */
  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View playerViewParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the given views as they are, without checks; bind is the path that finds each of them
   * first, so a direct call must pass views from the same tree.
   */
  public ActivitySpellingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull PlaceHolderBinding placeHolder, @NonNull PlayerView playerView, @NonNull View playerViewParent, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.placeHolder = placeHolder;
    this.playerView = playerView;
    this.playerViewParent = playerViewParent;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpellingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout parameters, and attaching is
    // done separately below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_spelling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Any missing view breaks out of this labeled block to the error path below; reaching the end
    // of the block returns a complete binding, so no partly filled instance is built by bind.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an exception from it ends this
      // method before player_view and later IDs are checked.
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.player_view_parent;
      View playerViewParent = ViewBindings.findChildViewById(rootView, id);
      if (playerViewParent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all lookups succeed.
      return new ActivitySpellingBinding((LinearLayout) rootView, ivBack, binding_placeHolder, playerView, playerViewParent, tabLayout, tvTitle, viewPager);
    }
    // Example: if tab_layout is absent, id still holds R.id.tab_layout, tv_title and view_pager
    // are never searched, and the message is the prefix followed by the resource name of
    // tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
