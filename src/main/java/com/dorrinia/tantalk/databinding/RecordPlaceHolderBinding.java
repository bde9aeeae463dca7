/*
 * Binds the record placeholder layout: a ConstraintLayout root holding a retry MaterialButton, a
 * CircularProgressIndicator, a status ImageView and a status TextView. inflate creates the tree
 * from R.layout.record_place_holder, and bind finds the four views under the root, returning the
 * binding or throwing for the first id missing. The root is cast to ConstraintLayout, so the
 * layout's root must be one.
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
import com.dorrinia.tantalk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding for R.layout.record_place_holder.
 */
public final class RecordPlaceHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btRetry;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  public RecordPlaceHolderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btRetry, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull ImageView ivStatus, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.circularProgressIndicator = circularProgressIndicator;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordPlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, inflate returns the layout root itself for bind; attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.record_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordPlaceHolderBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Lookups stop at the first null, so the thrown message names only that id even if later ones
    // are also absent.
    missingId: {
      id = R.id.bt_retry;
      MaterialButton btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.circular_progress_indicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      // The status image and text are found by the ids image_view and text_view, which differ from
      // the field names ivStatus and tvStatus.
      id = R.id.image_view;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Cast of the root: a root that is not a ConstraintLayout throws ClassCastException after
      // all four children were found.
      return new RecordPlaceHolderBinding((ConstraintLayout) rootView, btRetry, circularProgressIndicator, ivStatus, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
