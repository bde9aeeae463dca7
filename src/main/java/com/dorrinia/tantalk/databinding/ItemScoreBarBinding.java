/*
 * Binds item_score_bar, a ConstraintLayout root with a LinearProgressIndicator found by
 * R.id.progress_indicator_score. Each inflate overload produces a detached root, attaches it only
 * on request, and passes it to bind. bind returns the binding or throws a NullPointerException
 * naming the missing id.
 */
package com.dorrinia.tantalk.databinding;

import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemScoreBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearProgressIndicator progressIndicatorScore;

  public ItemScoreBarBinding(ConstraintLayout rootView,
      LinearProgressIndicator progressIndicatorScore) {
    this.rootView = rootView;
    this.progressIndicatorScore = progressIndicatorScore;
  }

  @Override
  public final View getRoot() {
    // Returns the root as a View; the ConstraintLayout type is kept on the rootView field.
    return rootView;
  }

  @NonNull
  public static ItemScoreBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_score_bar, parent, false);
    if (attachToParent) {
      // Happens before bind, so a lookup failure leaves the view already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBarBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.progress_indicator_score;
      // The search runs through the root's children and their descendants. A view with this id
      // that is not a LinearProgressIndicator throws ClassCastException at this assignment.
      LinearProgressIndicator progressIndicatorScore = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorScore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      return new ItemScoreBarBinding((ConstraintLayout) rootView, progressIndicatorScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
