/*
 * Gives typed access to the five child views of the fragment_phonetic_video layout under a
 * LinearLayout root, among them a media3 PlayerView. Both inflate overloads build the view tree
 * and hand it to bind. bind resolves each id in order and throws, naming the first one it cannot
 * find.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for R.layout.fragment_phonetic_video.
 */
public final class FragmentPhoneticVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as MaterialButton, while dismissButton and replayButton are plain Button. Each
   * assignment in bind checks its declared type, so a view of the wrong type under an id throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Button replayButton;

  @NonNull
  public final TextView suggestionText;

  public FragmentPhoneticVideoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPlay, @NonNull Button dismissButton, @NonNull PlayerView playerView, @NonNull Button replayButton, @NonNull TextView suggestionText) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.dismissButton = dismissButton;
    this.playerView = playerView;
    this.replayButton = replayButton;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneticVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneticVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns this layout's root rather than the parent,
    // while the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_phonetic_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneticVideoBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.btn_play;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The binding only stores the PlayerView reference; nothing here attaches a player to it.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.replay_button;
      Button replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException
      // after all lookups pass.
      return new FragmentPhoneticVideoBinding((LinearLayout) rootView, btnPlay, dismissButton, playerView, replayButton, suggestionText);
    }
    // Turns the failing id into a name such as com.dorrinia.tantalk:id/player_view for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
