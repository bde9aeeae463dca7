/*
 * Holds typed references to the views of the place_holder layout: a ConstraintLayout root, an
 * action button, a circular progress indicator, an image and two text views. Each inflate overload
 * inflates the layout without attaching it and passes the root to bind. bind looks up every child
 * by id in a fixed order and builds the binding only when all five are found. A failed lookup
 * stops at the first missing view and throws a NullPointerException naming that view's resource,
 * so callers get either a complete binding or an exception, never a partly filled one.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dorrinia.tantalk.R;

public final class PlaceHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btAction;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView textView;

  public PlaceHolderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btAction,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull ImageView imageView, @NonNull TextView secondTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.circularProgressIndicator = circularProgressIndicator;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent supplies layout parameters only. Passing false keeps the root out of the parent,
    // and this overload never adds it afterwards.
    View root = inflater.inflate(R.layout.place_holder, parent, false);
    return bind(root);
  }

  @NonNull
  public static PlaceHolderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found. For example, if bt_action exists but circular_progress_indicator does not, the
    // message names circular_progress_indicator.
    int id;
    missingId: {
      id = R.id.bt_action;
      MaterialButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.circular_progress_indicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new PlaceHolderBinding((ConstraintLayout) rootView, btAction,
          circularProgressIndicator, imageView, secondTextView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
