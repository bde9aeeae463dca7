/*
 * Gives typed access to the item_custom_read_expanded layout: the LinearLayout root plus twenty
 * children found by id. Among them are two VoiceControllerView widgets, a WXVoiceButton, three
 * MaterialCardViews and four LinearLayouts. bind is the one place the lookups happen; the inflate
 * overloads and ItemCustomReadBinding.bind, which passes in the item_expanded view, both end
 * there. All twenty must exist in the hierarchy at bind time, including views whose visibility is
 * GONE, since id lookup ignores visibility. The first absent id in lookup order aborts the bind
 * with a NullPointerException naming it.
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
import com.dorrinia.tantalk.core.widget.VoiceControllerView;
import com.dorrinia.tantalk.core.widget.WXVoiceButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding for R.layout.item_custom_read_expanded.
 */
public final class ItemCustomReadExpandedBinding implements ViewBinding {
  /**
   * Same reference getRoot returns; when this binding comes from ItemCustomReadBinding it is the
   * view found under item_expanded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final MaterialCardView cvAiAudio;

  /**
   * voiceControllerAi and voiceControllerMine share a type and differ only by id, so swapping
   * those two ids in the layout would swap the fields with no error from bind.
   */
  @NonNull
  public final VoiceControllerView voiceControllerAi;

  @NonNull
  public final MaterialCardView cvMineRecording;

  @NonNull
  public final VoiceControllerView voiceControllerMine;

  @NonNull
  public final MaterialCardView cvScoreState;

  /**
   * clLoadingScore and clScore are both bound on every bind, whatever their current visibility.
   */
  @NonNull
  public final LinearLayout clLoadingScore;

  @NonNull
  public final LinearLayout clScore;

  @NonNull
  public final CircularProgressIndicator progressIndicatorScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreAppraise;

  @NonNull
  public final TextView tvScoreTips;

  @NonNull
  public final LinearLayout clRecord;

  /**
   * Declared as ImageView; the generic lookup casts to that type, so turning the layout element
   * into an unrelated view class fails in bind with a ClassCastException.
   */
  @NonNull
  public final ImageView btRecord;

  @NonNull
  public final LinearLayout clRecording;

  @NonNull
  public final ImageView ivCancelRecording;

  @NonNull
  public final WXVoiceButton btnVoice;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final ImageView ivFinishRecording;

  /**
   * Twenty-one parameters, many of the same type, so a misordered call would compile yet store
   * views under the wrong fields; the call at the end of bind lists them in the matching order.
   */
  public ItemCustomReadExpandedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProgress, @NonNull TextView tvSentence, @NonNull MaterialCardView cvAiAudio, @NonNull VoiceControllerView voiceControllerAi, @NonNull MaterialCardView cvMineRecording, @NonNull VoiceControllerView voiceControllerMine, @NonNull MaterialCardView cvScoreState, @NonNull LinearLayout clLoadingScore, @NonNull LinearLayout clScore, @NonNull CircularProgressIndicator progressIndicatorScore, @NonNull TextView tvScore, @NonNull TextView tvScoreAppraise, @NonNull TextView tvScoreTips, @NonNull LinearLayout clRecord, @NonNull ImageView btRecord, @NonNull LinearLayout clRecording, @NonNull ImageView ivCancelRecording, @NonNull WXVoiceButton btnVoice, @NonNull TextView tvRecordTime, @NonNull ImageView ivFinishRecording) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.tvSentence = tvSentence;
    this.cvAiAudio = cvAiAudio;
    this.voiceControllerAi = voiceControllerAi;
    this.cvMineRecording = cvMineRecording;
    this.voiceControllerMine = voiceControllerMine;
    this.cvScoreState = cvScoreState;
    this.clLoadingScore = clLoadingScore;
    this.clScore = clScore;
    this.progressIndicatorScore = progressIndicatorScore;
    this.tvScore = tvScore;
    this.tvScoreAppraise = tvScoreAppraise;
    this.tvScoreTips = tvScoreTips;
    this.clRecord = clRecord;
    this.btRecord = btRecord;
    this.clRecording = clRecording;
    this.ivCancelRecording = ivCancelRecording;
    this.btnVoice = btnVoice;
    this.tvRecordTime = tvRecordTime;
    this.ivFinishRecording = ivFinishRecording;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomReadExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is returned unattached and its layout params from the file are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomReadExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, which bind needs; parent,
    // if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_custom_read_expanded, parent, false);
    // Attaching means calling addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomReadExpandedBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Every lookup below breaks out of this block on a miss, skipping the constructor call at its
    // end.
    missingId: {
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The lookup is confined to rootView's subtree, so this tv_sentence is the expanded layout's
      // own even though the collapsed layout uses the same id.
      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.cv_ai_audio;
      MaterialCardView cvAiAudio = ViewBindings.findChildViewById(rootView, id);
      if (cvAiAudio == null) {
        break missingId;
      }

      // The lookup's return type follows the variable, so the layout element must be a
      // VoiceControllerView or a subclass, or bind fails with a ClassCastException here.
      id = R.id.voice_controller_ai;
      VoiceControllerView voiceControllerAi = ViewBindings.findChildViewById(rootView, id);
      if (voiceControllerAi == null) {
        break missingId;
      }

      id = R.id.cv_mine_recording;
      MaterialCardView cvMineRecording = ViewBindings.findChildViewById(rootView, id);
      if (cvMineRecording == null) {
        break missingId;
      }

      id = R.id.voice_controller_mine;
      VoiceControllerView voiceControllerMine = ViewBindings.findChildViewById(rootView, id);
      if (voiceControllerMine == null) {
        break missingId;
      }

      id = R.id.cv_score_state;
      MaterialCardView cvScoreState = ViewBindings.findChildViewById(rootView, id);
      if (cvScoreState == null) {
        break missingId;
      }

      id = R.id.cl_loading_score;
      LinearLayout clLoadingScore = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingScore == null) {
        break missingId;
      }

      id = R.id.cl_score;
      LinearLayout clScore = ViewBindings.findChildViewById(rootView, id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.progress_indicator_score;
      CircularProgressIndicator progressIndicatorScore = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorScore == null) {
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

      id = R.id.cl_record;
      LinearLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.bt_record;
      ImageView btRecord = ViewBindings.findChildViewById(rootView, id);
      if (btRecord == null) {
        break missingId;
      }

      id = R.id.cl_recording;
      LinearLayout clRecording = ViewBindings.findChildViewById(rootView, id);
      if (clRecording == null) {
        break missingId;
      }

      id = R.id.iv_cancel_recording;
      ImageView ivCancelRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelRecording == null) {
        break missingId;
      }

      // If an earlier id such as cl_recording is missing, btn_voice is never looked up and only
      // the earlier name is reported.
      id = R.id.btn_voice;
      WXVoiceButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.iv_finish_recording;
      ImageView ivFinishRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishRecording == null) {
        break missingId;
      }

      // Reached only with all twenty children found; the cast requires the bound view to be a
      // LinearLayout.
      return new ItemCustomReadExpandedBinding((LinearLayout) rootView, tvProgress, tvSentence, cvAiAudio, voiceControllerAi, cvMineRecording, voiceControllerMine, cvScoreState, clLoadingScore, clScore, progressIndicatorScore, tvScore, tvScoreAppraise, tvScoreTips, clRecord, btRecord, clRecording, ivCancelRecording, btnVoice, tvRecordTime, ivFinishRecording);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
