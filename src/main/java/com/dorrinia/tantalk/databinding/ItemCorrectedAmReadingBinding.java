/*
 * Gives typed references to the views of the item_corrected_am_reading layout, so callers can
 * reach them without their own id lookups. Both inflate overloads build the layout and pass its
 * root to bind, and bind can also be called directly on a view inflated elsewhere. bind finds each
 * required child by id in a fixed order and wraps the interaction_view child in a
 * LayoutReadingInteractionBinding. Only when every lookup succeeds does it hand them all to the
 * constructor. The fields are final, so one instance stays tied to the hierarchy it was bound
 * from.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.slider.Slider;

/**
 * View binding for R.layout.item_corrected_am_reading.
 */
public final class ItemCorrectedAmReadingBinding implements ViewBinding {
  /**
   * Root of the bound layout, also returned by getRoot; bind casts the view it receives to
   * LinearLayout, so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View container;

  /**
   * Holds a nested binding, not a view: bind builds it from the interaction_view child through
   * LayoutReadingInteractionBinding.bind.
   */
  @NonNull
  public final LayoutReadingInteractionBinding interactionView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlusType;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvAccuracyScore;

  @NonNull
  public final TextView tvCumulativeDays;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFluencyScore;

  @NonNull
  public final TextView tvIntegrityScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvStandardScore;

  /**
   * Only stores the arguments; every lookup and null check lives in bind.
   */
  public ItemCorrectedAmReadingBinding(@NonNull LinearLayout rootView, @NonNull View container, @NonNull LayoutReadingInteractionBinding interactionView, @NonNull ImageView ivAvatar, @NonNull ImageView ivPlay, @NonNull ImageView ivPlusType, @NonNull Slider slider, @NonNull TextView tvAccuracyScore, @NonNull TextView tvCumulativeDays, @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull TextView tvFluencyScore, @NonNull TextView tvIntegrityScore, @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvSentence, @NonNull TextView tvStandardScore) {
    this.rootView = rootView;
    this.container = container;
    this.interactionView = interactionView;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivPlusType = ivPlusType;
    this.slider = slider;
    this.tvAccuracyScore = tvAccuracyScore;
    this.tvCumulativeDays = tvCumulativeDays;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvFluencyScore = tvFluencyScore;
    this.tvIntegrityScore = tvIntegrityScore;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvSentence = tvSentence;
    this.tvStandardScore = tvStandardScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorrectedAmReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout root's layout params and leaves the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorrectedAmReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root; passing true would return parent, which bind
    // could not use.
    View root = inflater.inflate(R.layout.item_corrected_am_reading, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorrectedAmReadingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // A break out of this labeled block skips the return at its end and falls through to the error
    // path, so the code after the block runs only when some lookup missed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both iv_play and tv_score
      // were absent, id would hold R.id.iv_play and only that name would be reported.
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.interaction_view;
      View interactionView = ViewBindings.findChildViewById(rootView, id);
      if (interactionView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so an exception from
      // LayoutReadingInteractionBinding.bind ends this method before the later lookups run.
      LayoutReadingInteractionBinding binding_interactionView = LayoutReadingInteractionBinding.bind(interactionView);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_plus_type;
      ImageView ivPlusType = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusType == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_score;
      TextView tvAccuracyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyScore == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_days;
      TextView tvCumulativeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeDays == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_fluency_score;
      TextView tvFluencyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFluencyScore == null) {
        break missingId;
      }

      id = R.id.tv_integrity_score;
      TextView tvIntegrityScore = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrityScore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_standard_score;
      TextView tvStandardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardScore == null) {
        break missingId;
      }

      // Reached only after all fifteen children were found; the cast requires the view passed to
      // bind to be a LinearLayout.
      return new ItemCorrectedAmReadingBinding((LinearLayout) rootView, container, binding_interactionView, ivAvatar, ivPlay, ivPlusType, slider, tvAccuracyScore, tvCumulativeDays, tvDate, tvDuration, tvFluencyScore, tvIntegrityScore, tvName, tvScore, tvSentence, tvStandardScore);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id therefore fails at bind time instead of later, when a field
    // would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
