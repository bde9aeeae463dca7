/*
 * Binds the view_top_bar layout, a merge layout whose six views (an image view, two image buttons
 * and three text views) are inflated directly into a parent the caller supplies. The layout has no
 * root of its own, so the parent itself becomes rootView, and bind looks up each child inside it
 * by id. Lookups run left_button, left_text, more_button, right_button, right_text, title. The
 * first one missing ends in a NullPointerException naming its resource.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.view_top_bar.
 */
public final class ViewTopBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  public ViewTopBarBinding(@NonNull View rootView, @NonNull ImageView leftButton, @NonNull TextView leftText, @NonNull ImageButton moreButton, @NonNull ImageButton rightButton, @NonNull TextView rightText, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.leftText = leftText;
    this.moreButton = moreButton;
    this.rightButton = rightButton;
    this.rightText = rightText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A <merge> layout: its views go straight into the parent.
    if (parent == null) {
      // Without a parent there is nothing for the merged views to join, so a null parent is
      // rejected with the message parent.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. attachToParent is not read, and every
    // call that gets this far attaches the views.
    inflater.inflate(R.layout.view_top_bar, parent);
    // bind receives the parent, so rootView is the caller's own container, not a view this layout
    // created.
    return bind(parent);
  }

  @NonNull
  public static ViewTopBarBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.left_button;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is kept uncast as a View, since the parent can be any ViewGroup type.
      return new ViewTopBarBinding(rootView, leftButton, leftText, moreButton, rightButton, rightText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
