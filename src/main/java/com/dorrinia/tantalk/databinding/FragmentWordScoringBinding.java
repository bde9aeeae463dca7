/*
 * Holds the root ConstraintLayout together with 16 child views, among them a circular progress
 * indicator, two RecyclerViews, a chip group, a horizontal scroll view and several text views.
 * Unlike the other bindings here, it has no inflate or bind methods. Whoever creates it must
 * locate every view first and pass them to the constructor in declaration order. getRoot returns
 * the stored root.
 */
package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding for R.layout.fragment_word_scoring; WordScoringBindingSupplier inflates the layout
 * and builds it.
 */
public final class FragmentWordScoringBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btPlaySplitPhoneticVideo;

  @NonNull
  public final ChipGroup chipGroupPhonetics;

  @NonNull
  public final View divider;

  @NonNull
  public final HorizontalScrollView phoneSymbolScrollView;

  @NonNull
  public final ShapeableImageView ivClose;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final CircularProgressIndicator progressIndicatorScore;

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
  public final TextView tvSearchWordByMomo;

  @NonNull
  public final TextView tvSpelling;

  @NonNull
  public final TextView tvSyllable;

  public FragmentWordScoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btPlaySplitPhoneticVideo, @NonNull ChipGroup chipGroupPhonetics,
      @NonNull View divider, @NonNull HorizontalScrollView phoneSymbolScrollView,
      @NonNull ShapeableImageView ivClose, @NonNull ImageView ivSpeaker,
      @NonNull CircularProgressIndicator progressIndicatorScore, @NonNull RecyclerView rvAppraise,
      @NonNull RecyclerView rvSyllable, @NonNull TextView tvPhonetic, @NonNull TextView tvScore,
      @NonNull TextView tvScoreAppraise, @NonNull TextView tvSearchWord,
      @NonNull TextView tvSearchWordByMomo, @NonNull TextView tvSpelling,
      @NonNull TextView tvSyllable) {
    this.rootView = rootView;
    this.btPlaySplitPhoneticVideo = btPlaySplitPhoneticVideo;
    this.chipGroupPhonetics = chipGroupPhonetics;
    this.divider = divider;
    this.phoneSymbolScrollView = phoneSymbolScrollView;
    this.ivClose = ivClose;
    this.ivSpeaker = ivSpeaker;
    this.progressIndicatorScore = progressIndicatorScore;
    this.rvAppraise = rvAppraise;
    this.rvSyllable = rvSyllable;
    this.tvPhonetic = tvPhonetic;
    this.tvScore = tvScore;
    this.tvScoreAppraise = tvScoreAppraise;
    this.tvSearchWord = tvSearchWord;
    this.tvSearchWordByMomo = tvSearchWordByMomo;
    this.tvSpelling = tvSpelling;
    this.tvSyllable = tvSyllable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout given to the constructor, typed narrowly so callers need
    // no cast.
    return rootView;
  }
}
