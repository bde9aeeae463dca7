/*
 * Binds the pronunciation-result layout, whose root must be a LinearLayout, to typed fields for
 * its word and phonetic texts, score lists and labels, play and detail buttons, and the chip
 * groups of its ipa, phoneme and syllable sections. The static inflate overloads create the tree
 * and pass it to bind. bind looks up each required id in a fixed order and builds the binding only
 * when every lookup succeeds, so callers can use any field without a null check. A missing view
 * stops bind at the first gap, with an exception naming that id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.chip.ChipGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_pronounce_loaded.
 */
public final class FragmentPronounceLoadedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button detailButton;

  @NonNull
  public final ChipGroup ipaChipGroup;

  @NonNull
  public final TextView ipaPlayLabel;

  /**
   * Typed as plain View, so any widget under ipa_section satisfies bind, and callers get only View
   * methods; phonemeSection and syllableSection follow the same rule.
   */
  @NonNull
  public final View ipaSection;

  @NonNull
  public final Button phonemeButton;

  @NonNull
  public final ChipGroup phonemeChipGroup;

  @NonNull
  public final View phonemeSection;

  @NonNull
  public final TextView phoneticsText;

  @NonNull
  public final Button playWordButton;

  /**
   * This field comes from score_bar_list, while scoreList comes from score_list; they are separate
   * RecyclerViews.
   */
  @NonNull
  public final RecyclerView scoreBarList;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final RecyclerView scoreList;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final Button syllableButton;

  @NonNull
  public final ChipGroup syllableChipGroup;

  @NonNull
  public final TextView syllablePlayLabel;

  @NonNull
  public final View syllableSection;

  @NonNull
  public final TextView vocabularyText;

  @NonNull
  public final TextView wordText;

  /**
   * Stores each view unchanged. Many neighbouring parameters share a type, so the call at the end
   * of bind must keep exactly this order, since a swapped call would still compile.
   */
  public FragmentPronounceLoadedBinding(@NonNull LinearLayout rootView, @NonNull Button detailButton, @NonNull ChipGroup ipaChipGroup, @NonNull TextView ipaPlayLabel, @NonNull View ipaSection, @NonNull Button phonemeButton, @NonNull ChipGroup phonemeChipGroup, @NonNull View phonemeSection, @NonNull TextView phoneticsText, @NonNull Button playWordButton, @NonNull RecyclerView scoreBarList, @NonNull TextView scoreLabel, @NonNull RecyclerView scoreList, @NonNull TextView scoreText, @NonNull Button syllableButton, @NonNull ChipGroup syllableChipGroup, @NonNull TextView syllablePlayLabel, @NonNull View syllableSection, @NonNull TextView vocabularyText, @NonNull TextView wordText) {
    this.rootView = rootView;
    this.detailButton = detailButton;
    this.ipaChipGroup = ipaChipGroup;
    this.ipaPlayLabel = ipaPlayLabel;
    this.ipaSection = ipaSection;
    this.phonemeButton = phonemeButton;
    this.phonemeChipGroup = phonemeChipGroup;
    this.phonemeSection = phonemeSection;
    this.phoneticsText = phoneticsText;
    this.playWordButton = playWordButton;
    this.scoreBarList = scoreBarList;
    this.scoreLabel = scoreLabel;
    this.scoreList = scoreList;
    this.scoreText = scoreText;
    this.syllableButton = syllableButton;
    this.syllableChipGroup = syllableChipGroup;
    this.syllablePlayLabel = syllablePlayLabel;
    this.syllableSection = syllableSection;
    this.vocabularyText = vocabularyText;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPronounceLoadedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPronounceLoadedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, with parent only
    // supplying layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_pronounce_loaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPronounceLoadedBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the ids, and the first one that returns null ends
      // the block. Only that id is reported, even if later views are missing too.
      id = R.id.detail_button;
      // The lookup searches every descendant of rootView, however deeply nested. For a typed
      // field, a view found under the id but of another class throws ClassCastException at this
      // assignment instead of reaching the null check.
      Button detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.ipa_chip_group;
      ChipGroup ipaChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (ipaChipGroup == null) {
        break missingId;
      }

      id = R.id.ipa_play_label;
      TextView ipaPlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (ipaPlayLabel == null) {
        break missingId;
      }

      id = R.id.ipa_section;
      // With the type inferred as View, no cast can fail here, only the null check.
      View ipaSection = ViewBindings.findChildViewById(rootView, id);
      if (ipaSection == null) {
        break missingId;
      }

      id = R.id.phoneme_button;
      Button phonemeButton = ViewBindings.findChildViewById(rootView, id);
      if (phonemeButton == null) {
        break missingId;
      }

      id = R.id.phoneme_chip_group;
      ChipGroup phonemeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (phonemeChipGroup == null) {
        break missingId;
      }

      id = R.id.phoneme_section;
      View phonemeSection = ViewBindings.findChildViewById(rootView, id);
      if (phonemeSection == null) {
        break missingId;
      }

      id = R.id.phonetics_text;
      TextView phoneticsText = ViewBindings.findChildViewById(rootView, id);
      if (phoneticsText == null) {
        break missingId;
      }

      id = R.id.play_word_button;
      Button playWordButton = ViewBindings.findChildViewById(rootView, id);
      if (playWordButton == null) {
        break missingId;
      }

      id = R.id.score_bar_list;
      RecyclerView scoreBarList = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarList == null) {
        break missingId;
      }

      id = R.id.score_label;
      TextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      id = R.id.score_list;
      RecyclerView scoreList = ViewBindings.findChildViewById(rootView, id);
      if (scoreList == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.syllable_button;
      Button syllableButton = ViewBindings.findChildViewById(rootView, id);
      if (syllableButton == null) {
        break missingId;
      }

      id = R.id.syllable_chip_group;
      ChipGroup syllableChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (syllableChipGroup == null) {
        break missingId;
      }

      id = R.id.syllable_play_label;
      TextView syllablePlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (syllablePlayLabel == null) {
        break missingId;
      }

      id = R.id.syllable_section;
      View syllableSection = ViewBindings.findChildViewById(rootView, id);
      if (syllableSection == null) {
        break missingId;
      }

      id = R.id.vocabulary_text;
      TextView vocabularyText = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyText == null) {
        break missingId;
      }

      id = R.id.word_text;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast requires the layout root to be
      // a LinearLayout.
      return new FragmentPronounceLoadedBinding((LinearLayout) rootView, detailButton, ipaChipGroup, ipaPlayLabel, ipaSection, phonemeButton, phonemeChipGroup, phonemeSection, phoneticsText, playWordButton, scoreBarList, scoreLabel, scoreList, scoreText, syllableButton, syllableChipGroup, syllablePlayLabel, syllableSection, vocabularyText, wordText);
    }
    // id still holds the failed lookup, e.g. a missing word view yields
    // com.dorrinia.tantalk:id/word_text in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
