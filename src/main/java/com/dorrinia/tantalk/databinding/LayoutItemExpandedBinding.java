package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for R.layout.layout_item_expanded.
 */
public final class LayoutItemExpandedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btAiAudio;

  @NonNull
  public final MaterialButton btMineRecording;

  @NonNull
  public final Button btRecord;

  @NonNull
  public final ConstraintLayout clLoadingScore;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final CardView cvScoreState;

  @NonNull
  public final LinearProgressIndicator progressIndicatorScore;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreAppraise;

  @NonNull
  public final TextView tvScoreTips;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTranslations;

  public LayoutItemExpandedBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btAiAudio, @NonNull MaterialButton btMineRecording, @NonNull Button btRecord, @NonNull ConstraintLayout clLoadingScore, @NonNull ConstraintLayout clScore, @NonNull CardView cvScoreState, @NonNull LinearProgressIndicator progressIndicatorScore, @NonNull TextView tvProgress, @NonNull TextView tvScore, @NonNull TextView tvScoreAppraise, @NonNull TextView tvScoreTips, @NonNull TextView tvSentence, @NonNull TextView tvTranslations) {
    this.rootView = rootView;
    this.btAiAudio = btAiAudio;
    this.btMineRecording = btMineRecording;
    this.btRecord = btRecord;
    this.clLoadingScore = clLoadingScore;
    this.clScore = clScore;
    this.cvScoreState = cvScoreState;
    this.progressIndicatorScore = progressIndicatorScore;
    this.tvProgress = tvProgress;
    this.tvScore = tvScore;
    this.tvScoreAppraise = tvScoreAppraise;
    this.tvScoreTips = tvScoreTips;
    this.tvSentence = tvSentence;
    this.tvTranslations = tvTranslations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemExpandedBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_ai_audio;
      MaterialButton btAiAudio = ViewBindings.findChildViewById(rootView, id);
      if (btAiAudio == null) {
        break missingId;
      }

      id = R.id.bt_mine_recording;
      MaterialButton btMineRecording = ViewBindings.findChildViewById(rootView, id);
      if (btMineRecording == null) {
        break missingId;
      }

      id = R.id.bt_record;
      Button btRecord = ViewBindings.findChildViewById(rootView, id);
      if (btRecord == null) {
        break missingId;
      }

      id = R.id.cl_loading_score;
      ConstraintLayout clLoadingScore = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingScore == null) {
        break missingId;
      }

      id = R.id.cl_score;
      ConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.cv_score_state;
      CardView cvScoreState = ViewBindings.findChildViewById(rootView, id);
      if (cvScoreState == null) {
        break missingId;
      }

      id = R.id.progress_indicator_score;
      LinearProgressIndicator progressIndicatorScore = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorScore == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_appraise;
      TextView tvScoreAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAppraise == null) {
        break missingId;
      }

      id = R.id.tv_score_tips;
      TextView tvScoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTips == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_translations;
      TextView tvTranslations = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslations == null) {
        break missingId;
      }

      return new LayoutItemExpandedBinding((LinearLayout) rootView, btAiAudio, btMineRecording, btRecord, clLoadingScore, clScore, cvScoreState, progressIndicatorScore, tvProgress, tvScore, tvScoreAppraise, tvScoreTips, tvSentence, tvTranslations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
