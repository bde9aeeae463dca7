/*
 * Binds the fragment_practice_scoring layout to eleven typed view fields under a LinearLayout
 * root: five plain View fields, two RecyclerViews and four TextViews. inflate builds the tree and
 * delegates to bind. bind resolves each id in order and either returns the finished binding or
 * throws, naming the first missing id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_practice_scoring.
 */
public final class FragmentPracticeScoringBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so any widget type under this id passes bind; a caller that needs a
   * specific subtype must cast it.
   */
  @NonNull
  public final View playRecording;

  @NonNull
  public final View playStandard;

  /**
   * rvScore and rvScoreBar are only looked up; no adapter or layout manager is set on either here.
   */
  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final RecyclerView rvScoreBar;

  @NonNull
  public final View scoreDownload;

  @NonNull
  public final View scoreRanking;

  @NonNull
  public final View scoreSwitch;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvWordText;

  /**
   * Arguments are taken by position, so bind must pass them in this exact order; the four
   * TextViews could be swapped with no compile error.
   */
  public FragmentPracticeScoringBinding(@NonNull LinearLayout rootView, @NonNull View playRecording, @NonNull View playStandard, @NonNull RecyclerView rvScore, @NonNull RecyclerView rvScoreBar, @NonNull View scoreDownload, @NonNull View scoreRanking, @NonNull View scoreSwitch, @NonNull TextView tvAi, @NonNull TextView tvMine, @NonNull TextView tvScore, @NonNull TextView tvWordText) {
    this.rootView = rootView;
    this.playRecording = playRecording;
    this.playStandard = playStandard;
    this.rvScore = rvScore;
    this.rvScoreBar = rvScoreBar;
    this.scoreDownload = scoreDownload;
    this.scoreRanking = scoreRanking;
    this.scoreSwitch = scoreSwitch;
    this.tvAi = tvAi;
    this.tvMine = tvMine;
    this.tvScore = tvScore;
    this.tvWordText = tvWordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeScoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeScoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent; the parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_practice_scoring, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeScoringBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id, skipping
    // construction and reaching the throw.
    missingId: {
      id = R.id.play_recording;
      View playRecording = ViewBindings.findChildViewById(rootView, id);
      if (playRecording == null) {
        break missingId;
      }

      id = R.id.play_standard;
      View playStandard = ViewBindings.findChildViewById(rootView, id);
      if (playStandard == null) {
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

      id = R.id.score_download;
      View scoreDownload = ViewBindings.findChildViewById(rootView, id);
      if (scoreDownload == null) {
        break missingId;
      }

      id = R.id.score_ranking;
      View scoreRanking = ViewBindings.findChildViewById(rootView, id);
      if (scoreRanking == null) {
        break missingId;
      }

      id = R.id.score_switch;
      View scoreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scoreSwitch == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      // R.id.tv_mine is also used by fragment_mine; the lookup only searches under rootView, so
      // the two layouts do not clash.
      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_word_text;
      TextView tvWordText = ViewBindings.findChildViewById(rootView, id);
      if (tvWordText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here after
      // all child lookups succeed.
      return new FragmentPracticeScoringBinding((LinearLayout) rootView, playRecording, playStandard, rvScore, rvScoreBar, scoreDownload, scoreRanking, scoreSwitch, tvAi, tvMine, tvScore, tvWordText);
    }
    // Turns the failing int id into a name like com.dorrinia.tantalk:id/tv_word_text for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
