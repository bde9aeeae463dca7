/*
 * Binds leave_message_layout, a LinearLayout root holding a play icon, a nested player
 * LinearLayout, a Slider, a selectable message text and a duration text. bind comes first and
 * finds the five views by id in a fixed order. It throws a NullPointerException naming the first
 * one missing. The inflate overloads inflate detached, attach on request and then hand the root to
 * bind.
 */
package com.dorrinia.tantalk.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.SelectableTextView;

public final class LeaveMessageLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView playIcon;

  /**
   * A LinearLayout found below the root, separate from rootView.
   */
  public final LinearLayout playerView;

  public final Slider slider;

  public final SelectableTextView messageContentText;

  public final TextView messageDurationText;

  public LeaveMessageLayoutBinding(LinearLayout rootView, ImageView playIcon,
      LinearLayout playerView, Slider slider,
      SelectableTextView messageContentText, TextView messageDurationText) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.playerView = playerView;
    this.slider = slider;
    this.messageContentText = messageContentText;
    this.messageDurationText = messageDurationText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Accepts any View. A root that is not a ViewGroup makes the first lookup find nothing, so the
   * error names iv_play_message.
   */
  public static LeaveMessageLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Order of checks: play icon, player view, slider, message content, message duration. With
      // the slider and the duration both absent, the message names slider_message.
      id = R.id.iv_play_message;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ll_player_view;
      LinearLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.slider_message;
      // A view with this id that is not a Material Slider throws ClassCastException at this
      // assignment.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      // Must be the SelectableTextView widget; a plain TextView with this id throws
      // ClassCastException here.
      SelectableTextView messageContentText = ViewBindings.findChildViewById(rootView, id);
      if (messageContentText == null) {
        break missingId;
      }

      id = R.id.tv_message_duration;
      TextView messageDurationText = ViewBindings.findChildViewById(rootView, id);
      if (messageDurationText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrongly typed root fails last,
      // with ClassCastException.
      return new LeaveMessageLayoutBinding((LinearLayout) rootView, playIcon, playerView, slider,
          messageContentText, messageDurationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LeaveMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.leave_message_layout, parent, false);
    if (attachToParent) {
      // Happens before bind, so a missing id throws after the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
