/*
 * Wraps the item_custom_read_collapsed layout: a LinearLayout root with a sentence text, a
 * circular loading indicator, a card and a state text, each found by id. It is reached through its
 * own inflate overloads or from ItemCustomReadBinding.bind, which hands it the view found under
 * item_collapsed. In that second path the cast to LinearLayout at the end of bind requires the
 * item_collapsed view itself to be a LinearLayout. Failures name the first missing id in lookup
 * order.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding for R.layout.item_custom_read_collapsed.
 */
public final class ItemCustomReadCollapsedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSentence;

  /**
   * Declared as CircularProgressIndicator, so the element in the layout must be of that class or a
   * subclass for the lookup's cast in bind to succeed.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicatorLoading;

  @NonNull
  public final MaterialCardView cvDiyPracticeState;

  @NonNull
  public final TextView tvFollowUpExercisesState;

  public ItemCustomReadCollapsedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSentence, @NonNull CircularProgressIndicator progressIndicatorLoading, @NonNull MaterialCardView cvDiyPracticeState, @NonNull TextView tvFollowUpExercisesState) {
    this.rootView = rootView;
    this.tvSentence = tvSentence;
    this.progressIndicatorLoading = progressIndicatorLoading;
    this.cvDiyPracticeState = cvDiyPracticeState;
    this.tvFollowUpExercisesState = tvFollowUpExercisesState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomReadCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomReadCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching, if requested, is
    // done just below with addView on a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_read_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomReadCollapsedBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // A break from any lookup leaves this block and lands on the error path; the block itself only
    // exits normally through its return.
    missingId: {
      // The search is limited to rootView's subtree, so this tv_sentence cannot be confused with
      // the tv_sentence of the expanded layout when each is bound from its own root.
      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.progress_indicator_loading;
      CircularProgressIndicator progressIndicatorLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorLoading == null) {
        break missingId;
      }

      id = R.id.cv_diy_practice_state;
      MaterialCardView cvDiyPracticeState = ViewBindings.findChildViewById(rootView, id);
      if (cvDiyPracticeState == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_exercises_state;
      TextView tvFollowUpExercisesState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpExercisesState == null) {
        break missingId;
      }

      // Reached only with all four children found, in the same order as the constructor's
      // parameters.
      return new ItemCustomReadCollapsedBinding((LinearLayout) rootView, tvSentence, progressIndicatorLoading, cvDiyPracticeState, tvFollowUpExercisesState);
    }
    // The id still holds the value of the step that failed, converted here to its readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
