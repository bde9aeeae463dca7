/*
 * Wraps the item_notification layout, whose root is a ConstraintLayout, together with one
 * ImageView and three TextViews found by id. inflate builds the tree and passes the root to bind.
 * bind checks iv_avatar, tv_created_time, tv_name and tv_title in that order. It either returns a
 * binding holding all four or throws a NullPointerException naming the first one that is absent.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_notification.
 */
public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings beside it, this root is a ConstraintLayout, and bind
   * casts the given view to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the four child references and the root unchecked; callers that skip bind must pass the
   * matching views.
   */
  public ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvCreatedTime, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCreatedTime = tvCreatedTime;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout type directly, so callers can use constraint-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are created for the root from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is attached by the addView below rather than by the inflater, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // Each lookup is reached only if all earlier ones found their view; the first null leaves
      // the block through the break.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_created_time;
      TextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a missing child is reported ahead of a
      // wrong root class.
      return new ItemNotificationBinding((ConstraintLayout) rootView, ivAvatar, tvCreatedTime, tvName, tvTitle);
    }
    // For example, if iv_avatar and tv_created_time are found but tv_name is not, id still holds
    // R.id.tv_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
