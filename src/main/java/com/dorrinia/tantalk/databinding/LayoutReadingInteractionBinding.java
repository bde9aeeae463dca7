/*
 * Binds layout_reading_interaction, a ConstraintLayout root with a divider and three text views
 * for correction users, like count and thumbs users. Here bind is declared first and the inflate
 * overloads call it after a detached inflation and optional attach. bind also requires a view with
 * R.id.cl_thumbs below the root, though the binding keeps no field for it. Any missing id ends in
 * a NullPointerException naming it.
 */
package com.dorrinia.tantalk.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R;

public final class LayoutReadingInteractionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View dividerView;

  public final TextView correctionUsersText;

  public final TextView likesUserNumText;

  public final TextView thumbsUsersText;

  public LayoutReadingInteractionBinding(ConstraintLayout rootView,
      View dividerView, TextView correctionUsersText,
      TextView likesUserNumText, TextView thumbsUsersText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.correctionUsersText = correctionUsersText;
    this.likesUserNumText = likesUserNumText;
    this.thumbsUsersText = thumbsUsersText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Accepts any View. If the root is not a ViewGroup, findChildViewById finds nothing, so the
   * first lookup fails and the error names cl_thumbs.
   */
  public static LayoutReadingInteractionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cl_thumbs;
      // Required for bind to succeed; its absence throws even when every stored view exists.
      ConstraintLayout clThumbs = ViewBindings.findChildViewById(rootView, id);
      if (clThumbs == null) {
        break missingId;
      }

      id = R.id.divider_interaction;
      // Typed only as View, so any widget with this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast only after two lookups, so a root that is a ViewGroup but not a
      // ConstraintLayout throws ClassCastException here, and only once both earlier views are
      // found.
      ConstraintLayout clInteraction = (ConstraintLayout) rootView;

      id = R.id.tv_correction_users;
      TextView correctionUsersText = ViewBindings.findChildViewById(rootView, id);
      if (correctionUsersText == null) {
        break missingId;
      }

      // If this and tv_thumbs_users are both missing, the message names tv_likes_user_num, since
      // it is checked first.
      id = R.id.tv_likes_user_num;
      TextView likesUserNumText = ViewBindings.findChildViewById(rootView, id);
      if (likesUserNumText == null) {
        break missingId;
      }

      id = R.id.tv_thumbs_users;
      TextView thumbsUsersText = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUsersText == null) {
        break missingId;
      }

      // The binding is built from the cast root and the four stored views; the cl_thumbs view is
      // not passed on.
      return new LayoutReadingInteractionBinding(clInteraction, dividerView,
          correctionUsersText, likesUserNumText, thumbsUsersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutReadingInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reading_interaction, parent, false);
    if (attachToParent) {
      // Adds the root before bind, so a missing id throws after parent already holds it.
      parent.addView(root);
    }
    return bind(root);
  }
}
