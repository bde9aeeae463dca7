/*
 * Binds activity_ipa. It collects a LinearLayout player area, a play MaterialButton, a media3
 * PlayerView, a RecyclerView, a suggestion text, and two includes, place_holder and toolbar, which
 * are wrapped in PlaceHolderBinding and ToolbarBinding. bind checks seven ids in order and wraps
 * each include as soon as its view is found. It builds the binding only when all seven are
 * present.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for R.layout.activity_ipa.
 */
public final class ActivityIpaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A second LinearLayout, separate from rootView, found by the id layout_player rather than being
   * the root.
   */
  @NonNull
  public final LinearLayout layoutPlayer;

  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final MaterialButton playButton;

  /**
   * The binding only looks this view up and sets no player on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvSuggestion;

  public ActivityIpaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPlayer, @NonNull PlaceHolderBinding placeHolder, @NonNull MaterialButton playButton, @NonNull PlayerView playerView, @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar, @NonNull TextView tvSuggestion) {
    this.rootView = rootView;
    this.layoutPlayer = layoutPlayer;
    this.placeHolder = placeHolder;
    this.playButton = playButton;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static ActivityIpaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ipa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpaBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Lookup order is layout_player, place_holder, play_button, player_view, recycler_view,
    // toolbar, tv_suggestion. For example, if player_view is absent, PlaceHolderBinding.bind has
    // already run but ToolbarBinding.bind has not, and the message names player_view.
    missingId: {
      id = R.id.layout_player;
      LinearLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      id = R.id.play_button;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      // Arguments follow the field order, and binding_placeHolder and binding_toolbar pass the
      // nested bindings rather than the raw views.
      return new ActivityIpaBinding((LinearLayout) rootView, layoutPlayer, binding_placeHolder, playButton, playerView, recyclerView, binding_toolbar, tvSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
