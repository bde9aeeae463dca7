package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for R.layout.fragment_word_scoring.
 */
public final class FragmentWordScoringBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btPlaySplitPhoneticVideo;

  @NonNull
  public final ChipGroup chipGroupPhonetics;

  @NonNull
  public final View f;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

  @NonNull
  public final HorizontalScrollView phoneSymbolScrollView;

  @NonNull
  public final LinearProgressIndicator progressIndicatorScore;

  @NonNull
  public final TextView q;

  @NonNull
  public final RecyclerView rvAppraise;

  @NonNull
  public final RecyclerView rvSyllable;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreAppraise;

  @NonNull
  public final TextView tvSearchWord;

  @NonNull
  public final TextView tvSpelling;

  public FragmentWordScoringBinding(@NonNull LinearLayout rootView, @NonNull Button btPlaySplitPhoneticVideo, @NonNull ChipGroup chipGroupPhonetics, @NonNull View f, @NonNull ImageView ivClose, @NonNull ImageView ivSpeaker, @NonNull View n, @NonNull View o, @NonNull HorizontalScrollView phoneSymbolScrollView, @NonNull LinearProgressIndicator progressIndicatorScore, @NonNull TextView q, @NonNull RecyclerView rvAppraise, @NonNull RecyclerView rvSyllable, @NonNull TextView tvPhonetic, @NonNull TextView tvScore, @NonNull TextView tvScoreAppraise, @NonNull TextView tvSearchWord, @NonNull TextView tvSpelling) {
    this.rootView = rootView;
    this.btPlaySplitPhoneticVideo = btPlaySplitPhoneticVideo;
    this.chipGroupPhonetics = chipGroupPhonetics;
    this.f = f;
    this.ivClose = ivClose;
    this.ivSpeaker = ivSpeaker;
    this.n = n;
    this.o = o;
    this.phoneSymbolScrollView = phoneSymbolScrollView;
    this.progressIndicatorScore = progressIndicatorScore;
    this.q = q;
    this.rvAppraise = rvAppraise;
    this.rvSyllable = rvSyllable;
    this.tvPhonetic = tvPhonetic;
    this.tvScore = tvScore;
    this.tvScoreAppraise = tvScoreAppraise;
    this.tvSearchWord = tvSearchWord;
    this.tvSpelling = tvSpelling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordScoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordScoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_scoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordScoringBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_play_split_phonetic_video;
      Button btPlaySplitPhoneticVideo = ViewBindings.findChildViewById(rootView, id);
      if (btPlaySplitPhoneticVideo == null) {
        break missingId;
      }

      id = R.id.chip_group_phonetics;
      ChipGroup chipGroupPhonetics = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPhonetics == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.phone_symbol_scroll_view;
      HorizontalScrollView phoneSymbolScrollView = ViewBindings.findChildViewById(rootView, id);
      if (phoneSymbolScrollView == null) {
        break missingId;
      }

      id = R.id.progress_indicator_score;
      LinearProgressIndicator progressIndicatorScore = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorScore == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.rv_appraise;
      RecyclerView rvAppraise = ViewBindings.findChildViewById(rootView, id);
      if (rvAppraise == null) {
        break missingId;
      }

      id = R.id.rv_syllable;
      RecyclerView rvSyllable = ViewBindings.findChildViewById(rootView, id);
      if (rvSyllable == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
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

      id = R.id.tv_search_word;
      TextView tvSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWord == null) {
        break missingId;
      }

      id = R.id.tv_spelling;
      TextView tvSpelling = ViewBindings.findChildViewById(rootView, id);
      if (tvSpelling == null) {
        break missingId;
      }

      return new FragmentWordScoringBinding((LinearLayout) rootView, btPlaySplitPhoneticVideo, chipGroupPhonetics, f, ivClose, ivSpeaker, n, o, phoneSymbolScrollView, progressIndicatorScore, q, rvAppraise, rvSyllable, tvPhonetic, tvScore, tvScoreAppraise, tvSearchWord, tvSpelling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
