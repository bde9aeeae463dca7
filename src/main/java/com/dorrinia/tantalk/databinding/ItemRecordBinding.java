/*
 * Gives typed access to the views of the item_record layout under a LinearLayout root: an included
 * interaction layout, six image views, a button and seven text views. inflate builds the tree and
 * hands it to bind. bind first resolves interaction_view and wraps it in its own
 * LayoutReadingInteractionBinding, then looks up the remaining fourteen ids, with all fifteen
 * lookups in alphabetical id order. The binding is built only when every lookup succeeds; the
 * first missing id stops the chain and raises a NullPointerException naming it.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_record.
 */
public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding for the included layout rather than the raw view; its own fields give
   * access to the views inside interaction_view.
   */
  @NonNull
  public final LayoutReadingInteractionBinding interactionView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as Button, so text and other Button methods apply to it directly.
   */
  @NonNull
  public final Button ivCorrect;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ImageView ivPlayPr;

  @NonNull
  public final ImageView ivPlusType;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final ImageView ivThumbUp;

  @NonNull
  public final TextView tvAccuracyScore;

  @NonNull
  public final TextView tvCumulativeDays;

  @NonNull
  public final TextView tvFluencyScore;

  @NonNull
  public final TextView tvIntegrityScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStandardScore;

  /**
   * Takes sixteen arguments in field order; a direct caller must keep that order, since many share
   * the ImageView or TextView type and a swap would still compile.
   */
  public ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull LayoutReadingInteractionBinding interactionView, @NonNull ImageView ivAvatar, @NonNull Button ivCorrect, @NonNull ImageView ivPick, @NonNull ImageView ivPlayPr, @NonNull ImageView ivPlusType, @NonNull ImageView ivPrivate, @NonNull ImageView ivThumbUp, @NonNull TextView tvAccuracyScore, @NonNull TextView tvCumulativeDays, @NonNull TextView tvFluencyScore, @NonNull TextView tvIntegrityScore, @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvStandardScore) {
    this.rootView = rootView;
    this.interactionView = interactionView;
    this.ivAvatar = ivAvatar;
    this.ivCorrect = ivCorrect;
    this.ivPick = ivPick;
    this.ivPlayPr = ivPlayPr;
    this.ivPlusType = ivPlusType;
    this.ivPrivate = ivPrivate;
    this.ivThumbUp = ivThumbUp;
    this.tvAccuracyScore = tvAccuracyScore;
    this.tvCumulativeDays = tvCumulativeDays;
    this.tvFluencyScore = tvFluencyScore;
    this.tvIntegrityScore = tvIntegrityScore;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvStandardScore = tvStandardScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; addView below is the only attach step, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.interaction_view;
      // Found as a plain View first, so a missing include is reported by this method's own message
      // under interaction_view.
      View interactionView = ViewBindings.findChildViewById(rootView, id);
      if (interactionView == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so anything it throws leaves the remaining
      // fourteen ids unchecked.
      LayoutReadingInteractionBinding binding_interactionView = LayoutReadingInteractionBinding.bind(interactionView);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      Button ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.iv_pick;
      ImageView ivPick = ViewBindings.findChildViewById(rootView, id);
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.iv_play_pr;
      ImageView ivPlayPr = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPr == null) {
        break missingId;
      }

      id = R.id.iv_plus_type;
      ImageView ivPlusType = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusType == null) {
        break missingId;
      }

      id = R.id.iv_private;
      ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivate == null) {
        break missingId;
      }

      id = R.id.iv_thumb_up;
      ImageView ivThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbUp == null) {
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

      id = R.id.tv_standard_score;
      TextView tvStandardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardScore == null) {
        break missingId;
      }

      return new ItemRecordBinding((LinearLayout) rootView, binding_interactionView, ivAvatar, ivCorrect, ivPick, ivPlayPr, ivPlusType, ivPrivate, ivThumbUp, tvAccuracyScore, tvCumulativeDays, tvFluencyScore, tvIntegrityScore, tvName, tvScore, tvStandardScore);
    }
    // Example: with iv_avatar present but iv_correct missing, id was last set to R.id.iv_correct,
    // so the message names iv_correct and the twelve later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
