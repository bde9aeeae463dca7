/*
 * Binds the sentence-scoring dialog layout and exposes 36 child views plus the LinearLayout root
 * as final fields. inflate builds the layout and passes the root to bind; bind can also take a
 * tree that already exists. bind checks each required id in one fixed sequence and throws a
 * NullPointerException naming the first one absent, so no partial instance is ever returned. The
 * constructor's parameter order, not the field declaration order, is the contract between bind and
 * the fields. Many parameters share a type, so that order has to be kept by hand.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for R.layout.fragment_sentence_scoring_dialog.
 */
public final class FragmentSentenceScoringDialogBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * These six fields, recordingStatus through tvReread, are declared first but come last in both
   * the constructor's parameter list and bind's lookup order, so they are checked only after every
   * other view.
   */
  @NonNull
  public final TextView recordingStatus;

  /**
   * The only ConstraintLayout in the binding; a root that lacks cl_overall_scoring, or has it as
   * another type, fails bind.
   */
  @NonNull
  public final ConstraintLayout clOverallScoring;

  @NonNull
  public final LinearLayout llWordAnalysis;

  @NonNull
  public final TextView tvLoadingOverallScoring;

  @NonNull
  public final TextView tvLoadingWordAnalysis;

  @NonNull
  public final TextView tvReread;

  /**
   * Buttons are split between plain Button and MaterialButton. chatButton, playSentenceButton,
   * playUkAudioButton and playUsAudioButton are MaterialButton, and the layout must declare them
   * so or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final Button aiButton;

  @NonNull
  public final Button btnPlayMacRecording;

  @NonNull
  public final Button btnPronunciation;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnStopRecording;

  @NonNull
  public final MaterialButton chatButton;

  @NonNull
  public final Button closeButton;

  /**
   * ImageView unlike the Button-typed closeButton; both are looked up independently and both must
   * exist.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button playOriginalButton;

  @NonNull
  public final Button playRecordingButton;

  @NonNull
  public final MaterialButton playSentenceButton;

  @NonNull
  public final MaterialButton playUkAudioButton;

  @NonNull
  public final MaterialButton playUsAudioButton;

  /**
   * A plain ProgressBar, so any code using it gets only the ProgressBar API.
   */
  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final Button recordButton;

  /**
   * Six RecyclerView fields, rvScore through scoreRecyclerView, are each bound to a distinct id,
   * and every one must be present for bind to succeed.
   */
  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final RecyclerView rvScoreBar;

  @NonNull
  public final RecyclerView scoreBarList;

  @NonNull
  public final RecyclerView scoreBarRecyclerView;

  @NonNull
  public final RecyclerView scoreList;

  @NonNull
  public final RecyclerView scoreRecyclerView;

  /**
   * scoreText, scoreTextView, sentenceText and the TextViews after them are separate ids and
   * separate views, however alike their names.
   */
  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final TextView sentenceText;

  @NonNull
  public final TextView tvPlayOriginal;

  @NonNull
  public final TextView tvPlayRecording;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvText;

  /**
   * Takes 37 views. The first 31 follow the alphabetical id order used in bind, and the six fields
   * declared first are appended after tvText. Parameters of the same type sit next to each other
   * in long runs of Buttons, RecyclerViews and TextViews, so a transposition compiles silently.
   * The argument list at the end of bind must mirror this order exactly.
   */
  public FragmentSentenceScoringDialogBinding(@NonNull LinearLayout rootView, @NonNull Button aiButton, @NonNull Button btnPlayMacRecording, @NonNull Button btnPronunciation, @NonNull Button btnRecord, @NonNull Button btnStopRecording, @NonNull MaterialButton chatButton, @NonNull Button closeButton, @NonNull ImageView ivClose, @NonNull TextView label, @NonNull Button playOriginalButton, @NonNull Button playRecordingButton, @NonNull MaterialButton playSentenceButton, @NonNull MaterialButton playUkAudioButton, @NonNull MaterialButton playUsAudioButton, @NonNull ProgressBar progressIndicator, @NonNull Button recordButton, @NonNull RecyclerView rvScore, @NonNull RecyclerView rvScoreBar, @NonNull RecyclerView scoreBarList, @NonNull RecyclerView scoreBarRecyclerView, @NonNull RecyclerView scoreList, @NonNull RecyclerView scoreRecyclerView, @NonNull TextView scoreText, @NonNull TextView scoreTextView, @NonNull TextView sentenceText, @NonNull TextView tvPlayOriginal, @NonNull TextView tvPlayRecording, @NonNull TextView tvScore, @NonNull TextView tvSentence, @NonNull TextView tvText, @NonNull TextView recordingStatus, @NonNull ConstraintLayout clOverallScoring, @NonNull LinearLayout llWordAnalysis, @NonNull TextView tvLoadingOverallScoring, @NonNull TextView tvLoadingWordAnalysis, @NonNull TextView tvReread) {
    this.rootView = rootView;
    this.aiButton = aiButton;
    this.btnPlayMacRecording = btnPlayMacRecording;
    this.btnPronunciation = btnPronunciation;
    this.btnRecord = btnRecord;
    this.btnStopRecording = btnStopRecording;
    this.chatButton = chatButton;
    this.closeButton = closeButton;
    this.ivClose = ivClose;
    this.label = label;
    this.playOriginalButton = playOriginalButton;
    this.playRecordingButton = playRecordingButton;
    this.playSentenceButton = playSentenceButton;
    this.playUkAudioButton = playUkAudioButton;
    this.playUsAudioButton = playUsAudioButton;
    this.progressIndicator = progressIndicator;
    this.recordButton = recordButton;
    this.rvScore = rvScore;
    this.rvScoreBar = rvScoreBar;
    this.scoreBarList = scoreBarList;
    this.scoreBarRecyclerView = scoreBarRecyclerView;
    this.scoreList = scoreList;
    this.scoreRecyclerView = scoreRecyclerView;
    this.scoreText = scoreText;
    this.scoreTextView = scoreTextView;
    this.sentenceText = sentenceText;
    this.tvPlayOriginal = tvPlayOriginal;
    this.tvPlayRecording = tvPlayRecording;
    this.tvScore = tvScore;
    this.tvSentence = tvSentence;
    this.tvText = tvText;
    this.recordingStatus = recordingStatus;
    this.clOverallScoring = clOverallScoring;
    this.llWordAnalysis = llWordAnalysis;
    this.tvLoadingOverallScoring = tvLoadingOverallScoring;
    this.tvLoadingWordAnalysis = tvLoadingWordAnalysis;
    this.tvReread = tvReread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root; getRoot does no lookup.
    return rootView;
  }

  @NonNull
  public static FragmentSentenceScoringDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout parameters are left unresolved
    // and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentenceScoringDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, because doing so would make inflate return parent instead
    // of the dialog root that bind needs. parent still guides the root's layout parameters, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sentence_scoring_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSentenceScoringDialogBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Every lookup failure breaks out of this labeled block to the error path; the single success
    // exit is the return at its end.
    missingId: {
      // findChildViewById looks among the descendants of rootView and returns null for an absent
      // id; a found view of another class fails at this assignment with ClassCastException.
      id = R.id.ai_button;
      Button aiButton = ViewBindings.findChildViewById(rootView, id);
      if (aiButton == null) {
        break missingId;
      }

      id = R.id.btn_play_mac_recording;
      Button btnPlayMacRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayMacRecording == null) {
        break missingId;
      }

      id = R.id.btn_pronunciation;
      Button btnPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (btnPronunciation == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_stop_recording;
      Button btnStopRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnStopRecording == null) {
        break missingId;
      }

      id = R.id.chat_button;
      MaterialButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // iv_close and close_button are both required, so a layout variant that keeps only one of
      // them makes bind throw.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.play_original_button;
      Button playOriginalButton = ViewBindings.findChildViewById(rootView, id);
      if (playOriginalButton == null) {
        break missingId;
      }

      id = R.id.play_recording_button;
      Button playRecordingButton = ViewBindings.findChildViewById(rootView, id);
      if (playRecordingButton == null) {
        break missingId;
      }

      id = R.id.play_sentence_button;
      MaterialButton playSentenceButton = ViewBindings.findChildViewById(rootView, id);
      if (playSentenceButton == null) {
        break missingId;
      }

      id = R.id.play_uk_audio_button;
      MaterialButton playUkAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (playUkAudioButton == null) {
        break missingId;
      }

      id = R.id.play_us_audio_button;
      MaterialButton playUsAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (playUsAudioButton == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.record_button;
      Button recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.rv_score;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.rv_score_bar;
      RecyclerView rvScoreBar = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreBar == null) {
        break missingId;
      }

      id = R.id.score_bar_list;
      RecyclerView scoreBarList = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarList == null) {
        break missingId;
      }

      id = R.id.score_bar_recycler_view;
      RecyclerView scoreBarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarRecyclerView == null) {
        break missingId;
      }

      id = R.id.score_list;
      RecyclerView scoreList = ViewBindings.findChildViewById(rootView, id);
      if (scoreList == null) {
        break missingId;
      }

      id = R.id.score_recycler_view;
      RecyclerView scoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.sentence_text;
      TextView sentenceText = ViewBindings.findChildViewById(rootView, id);
      if (sentenceText == null) {
        break missingId;
      }

      id = R.id.tv_play_original;
      TextView tvPlayOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayOriginal == null) {
        break missingId;
      }

      id = R.id.tv_play_recording;
      TextView tvPlayRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecording == null) {
        break missingId;
      }

      // tv_score and tv_sentence are also bound by other bindings, but each lookup here searches
      // only under this rootView, so the ids resolve within this tree.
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

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The lookups from here on fill the six fields that come last in the constructor; a missing
      // recording_status is reported only if all 31 earlier ids were found.
      id = R.id.recording_status;
      TextView recordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (recordingStatus == null) {
        break missingId;
      }

      id = R.id.cl_overall_scoring;
      ConstraintLayout clOverallScoring = ViewBindings.findChildViewById(rootView, id);
      if (clOverallScoring == null) {
        break missingId;
      }

      id = R.id.ll_word_analysis;
      LinearLayout llWordAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llWordAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_loading_overall_scoring;
      TextView tvLoadingOverallScoring = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingOverallScoring == null) {
        break missingId;
      }

      id = R.id.tv_loading_word_analysis;
      TextView tvLoadingWordAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingWordAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_reread;
      TextView tvReread = ViewBindings.findChildViewById(rootView, id);
      if (tvReread == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeed. The cast to LinearLayout throws
      // ClassCastException for any other root type, and the argument list follows the
      // constructor's order rather than the field order.
      return new FragmentSentenceScoringDialogBinding((LinearLayout) rootView, aiButton, btnPlayMacRecording, btnPronunciation, btnRecord, btnStopRecording, chatButton, closeButton, ivClose, label, playOriginalButton, playRecordingButton, playSentenceButton, playUkAudioButton, playUsAudioButton, progressIndicator, recordButton, rvScore, rvScoreBar, scoreBarList, scoreBarRecyclerView, scoreList, scoreRecyclerView, scoreText, scoreTextView, sentenceText, tvPlayOriginal, tvPlayRecording, tvScore, tvSentence, tvText, recordingStatus, clOverallScoring, llWordAnalysis, tvLoadingOverallScoring, tvLoadingWordAnalysis, tvReread);
    }
    // id still holds the failing lookup's id; for example, a layout lacking only tv_reread reports
    // com.dorrinia.tantalk:id/tv_reread, after every other view has been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
