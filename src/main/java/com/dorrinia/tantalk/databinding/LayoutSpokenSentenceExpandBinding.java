/*
 * Binds layout_spoken_sentence_expand, the full section of a spoken sentence item. Its children
 * are three Material buttons to play audio, play a recording and record; a score area of two
 * LinearLayouts with a circular progress indicator, a loading view and score labels; and sentence,
 * translation and evaluation texts. bind resolves all twelve children by id in a fixed order and
 * constructs the binding only when every one was found. ItemSpokenSentenceBinding calls bind on
 * the included section root, while inflate creates a standalone tree.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding for R.layout.layout_spoken_sentence_expand.
 */
public final class LayoutSpokenSentenceExpandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPlayAudio;

  @NonNull
  public final MaterialButton btnPlayRecording;

  @NonNull
  public final MaterialButton btnRecord;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final LinearLayout layoutScoreResult;

  @NonNull
  public final CircularProgressIndicator progressScore;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Typed as plain View, so any view class under view_score_loading passes the lookup.
   */
  @NonNull
  public final View viewScoreLoading;

  /**
   * Public constructor that only stores the twelve views; it does no lookup, so direct callers
   * must pass views from this layout.
   */
  public LayoutSpokenSentenceExpandBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPlayAudio, @NonNull MaterialButton btnPlayRecording, @NonNull MaterialButton btnRecord, @NonNull LinearLayout layoutScore, @NonNull LinearLayout layoutScoreResult, @NonNull CircularProgressIndicator progressScore, @NonNull TextView tvEvaluation, @NonNull TextView tvScore, @NonNull TextView tvScoreLabel, @NonNull TextView tvSentence, @NonNull TextView tvTranslation, @NonNull View viewScoreLoading) {
    this.rootView = rootView;
    this.btnPlayAudio = btnPlayAudio;
    this.btnPlayRecording = btnPlayRecording;
    this.btnRecord = btnRecord;
    this.layoutScore = layoutScore;
    this.layoutScoreResult = layoutScoreResult;
    this.progressScore = progressScore;
    this.tvEvaluation = tvEvaluation;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
    this.tvSentence = tvSentence;
    this.tvTranslation = tvTranslation;
    this.viewScoreLoading = viewScoreLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpokenSentenceExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpokenSentenceExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_spoken_sentence_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpokenSentenceExpandBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Lookups follow the constructor's parameter order; the first null breaks out, so later views
    // are not checked and only one id is reported.
    missingId: {
      id = R.id.btn_play_audio;
      MaterialButton btnPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAudio == null) {
        break missingId;
      }

      id = R.id.btn_play_recording;
      MaterialButton btnPlayRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayRecording == null) {
        break missingId;
      }

      id = R.id.btn_record;
      MaterialButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      // layout_score and layout_score_result are found independently across the whole section
      // subtree, so one may sit inside the other without changing either lookup.
      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_score_result;
      LinearLayout layoutScoreResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreResult == null) {
        break missingId;
      }

      id = R.id.progress_score;
      // A view under progress_score that is not a CircularProgressIndicator throws
      // ClassCastException at this assignment rather than the missing-view exception.
      CircularProgressIndicator progressScore = ViewBindings.findChildViewById(rootView, id);
      if (progressScore == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      // This tv_score, like tv_sentence and tv_translation below, shares its id with the collapsed
      // section; searching only within this rootView keeps the two sections' views apart.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_label;
      TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.view_score_loading;
      View viewScoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreLoading == null) {
        break missingId;
      }

      // All twelve children exist; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new LayoutSpokenSentenceExpandBinding((LinearLayout) rootView, btnPlayAudio, btnPlayRecording, btnRecord, layoutScore, layoutScoreResult, progressScore, tvEvaluation, tvScore, tvScoreLabel, tvSentence, tvTranslation, viewScoreLoading);
    }
    // The id still holds the lookup that failed, so the message names the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
