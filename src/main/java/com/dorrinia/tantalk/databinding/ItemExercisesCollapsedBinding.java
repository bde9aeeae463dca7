/*
 * Binds the item_exercises_collapsed layout: inflate builds the tree and passes its root to bind.
 * bind fetches six required children by id in a fixed order and builds the binding only if all are
 * found. The first missing id stops the search and is reported by resource name in a
 * NullPointerException, and views found before it are discarded. The parent item_exercises binding
 * also calls this bind for the subtree it finds under item_collapsed.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for R.layout.item_exercises_collapsed.
 */
public final class ItemExercisesCollapsedBinding implements ViewBinding {
  /**
   * Root of the tree, also returned by getRoot; every other field points at a view inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Typed as MaterialCardView, so the view under this id must be that class or a subclass; a plain
   * CardView there would fail the cast in bind.
   */
  @NonNull
  public final MaterialCardView cvFollowUpExercisesState;

  @NonNull
  public final ProgressBar progressIndicatorLoading;

  @NonNull
  public final TextView tvFollowUpExercisesState;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTapToStudy;

  public ItemExercisesCollapsedBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull MaterialCardView cvFollowUpExercisesState, @NonNull ProgressBar progressIndicatorLoading, @NonNull TextView tvFollowUpExercisesState, @NonNull TextView tvSentence, @NonNull TextView tvTapToStudy) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cvFollowUpExercisesState = cvFollowUpExercisesState;
    this.progressIndicatorLoading = progressIndicatorLoading;
    this.tvFollowUpExercisesState = tvFollowUpExercisesState;
    this.tvSentence = tvSentence;
    this.tvTapToStudy = tvTapToStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExercisesCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from inflation; the container that adds
    // it later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExercisesCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercises_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExercisesCollapsedBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.cl_container;
      // The lookup is generic and casts to the declared type at assignment. A view with this id
      // but of another class therefore throws ClassCastException here instead of taking the
      // missing-id path.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cv_follow_up_exercises_state;
      MaterialCardView cvFollowUpExercisesState = ViewBindings.findChildViewById(rootView, id);
      if (cvFollowUpExercisesState == null) {
        break missingId;
      }

      id = R.id.progress_indicator_loading;
      ProgressBar progressIndicatorLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorLoading == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_exercises_state;
      TextView tvFollowUpExercisesState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpExercisesState == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_study;
      TextView tvTapToStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToStudy == null) {
        break missingId;
      }

      return new ItemExercisesCollapsedBinding((LinearLayout) rootView, clContainer, cvFollowUpExercisesState, progressIndicatorLoading, tvFollowUpExercisesState, tvSentence, tvTapToStudy);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
