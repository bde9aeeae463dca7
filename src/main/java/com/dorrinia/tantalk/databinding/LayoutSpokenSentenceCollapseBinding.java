/*
 * Binds layout_spoken_sentence_collapse, the compact section of a spoken sentence item: a
 * LinearLayout root with a loading icon, score, sentence and translation texts, and a plain
 * no-score view. ItemSpokenSentenceBinding reaches it by calling bind on an already inflated
 * section root, while inflate serves callers that need the section alone. bind resolves the five
 * children by id in a fixed order and builds the binding only when all of them exist.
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

/**
 * View binding for R.layout.layout_spoken_sentence_collapse.
 */
public final class LayoutSpokenSentenceCollapseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Typed as plain View, so any view class under view_no_score satisfies the lookup.
   */
  @NonNull
  public final View viewNoScore;

  /**
   * Public constructor that stores the views as given; lookups and presence checks happen only in
   * bind.
   */
  public LayoutSpokenSentenceCollapseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading, @NonNull TextView tvScore, @NonNull TextView tvSentence, @NonNull TextView tvTranslation, @NonNull View viewNoScore) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvScore = tvScore;
    this.tvSentence = tvSentence;
    this.tvTranslation = tvTranslation;
    this.viewNoScore = viewNoScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpokenSentenceCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpokenSentenceCollapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_spoken_sentence_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpokenSentenceCollapseBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Lookups run iv_loading, tv_score, tv_sentence, tv_translation, view_no_score, and the first
    // null breaks out.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // tv_score, tv_sentence and tv_translation also appear in the expanded section; the lookup
      // stays inside this rootView, so it returns this section's view even when both sections
      // share one item.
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

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.view_no_score;
      View viewNoScore = ViewBindings.findChildViewById(rootView, id);
      if (viewNoScore == null) {
        break missingId;
      }

      // All five children exist; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutSpokenSentenceCollapseBinding((LinearLayout) rootView, ivLoading, tvScore, tvSentence, tvTranslation, viewNoScore);
    }
    // The failed lookup's id is turned into its resource name to identify the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
