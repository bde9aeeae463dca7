/*
 * Gives typed, final references to the views of the item_hear_sentence layout: a FrameLayout, two
 * LinearLayouts and five TextViews under a LinearLayout root. inflate creates the tree from the
 * layout and passes its root to bind. bind looks up the eight ids in a fixed order, leaving the
 * labeled block at the first one that is absent. A complete set yields a new binding; otherwise a
 * NullPointerException names the missing id, so no caller ever gets a binding with a null field.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_hear_sentence.
 */
public final class ItemHearSentenceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The fields are public and final, so callers read them directly, and each keeps pointing at the
   * view found at bind time for the life of the binding.
   */
  @NonNull
  public final FrameLayout flTranslation;

  @NonNull
  public final LinearLayout llLoadTranslationsFail;

  @NonNull
  public final LinearLayout llLoadingTranslations;

  @NonNull
  public final TextView tvClickToShowOriginal;

  @NonNull
  public final TextView tvClickToShowTranslation;

  @NonNull
  public final TextView tvLoadTranslationFailed;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Only bind checks the views for presence; direct callers of this constructor must supply
   * non-null views that belong to the same tree.
   */
  public ItemHearSentenceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTranslation, @NonNull LinearLayout llLoadTranslationsFail, @NonNull LinearLayout llLoadingTranslations, @NonNull TextView tvClickToShowOriginal, @NonNull TextView tvClickToShowTranslation, @NonNull TextView tvLoadTranslationFailed, @NonNull TextView tvOriginal, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.flTranslation = flTranslation;
    this.llLoadTranslationsFail = llLoadTranslationsFail;
    this.llLoadingTranslations = llLoadingTranslations;
    this.tvClickToShowOriginal = tvClickToShowOriginal;
    this.tvClickToShowTranslation = tvClickToShowTranslation;
    this.tvLoadTranslationFailed = tvLoadTranslationFailed;
    this.tvOriginal = tvOriginal;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout width and height attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added by the explicit addView
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_hear_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearSentenceBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // Each lookup is tried only if all earlier ones succeeded, so at most one missing id is ever
      // reported, the first in this order.
      id = R.id.fl_translation;
      // findChildViewById returns null when rootView has no child with this id, and the null check
      // turns that into the break.
      FrameLayout flTranslation = ViewBindings.findChildViewById(rootView, id);
      if (flTranslation == null) {
        break missingId;
      }

      id = R.id.ll_load_translations_fail;
      LinearLayout llLoadTranslationsFail = ViewBindings.findChildViewById(rootView, id);
      if (llLoadTranslationsFail == null) {
        break missingId;
      }

      id = R.id.ll_loading_translations;
      LinearLayout llLoadingTranslations = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingTranslations == null) {
        break missingId;
      }

      id = R.id.tv_click_to_show_original;
      TextView tvClickToShowOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvClickToShowOriginal == null) {
        break missingId;
      }

      id = R.id.tv_click_to_show_translation;
      TextView tvClickToShowTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvClickToShowTranslation == null) {
        break missingId;
      }

      id = R.id.tv_load_translation_failed;
      TextView tvLoadTranslationFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTranslationFailed == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after every child has been found.
      return new ItemHearSentenceBinding((LinearLayout) rootView, flTranslation, llLoadTranslationsFail, llLoadingTranslations, tvClickToShowOriginal, tvClickToShowTranslation, tvLoadTranslationFailed, tvOriginal, tvTranslation);
    }
    // getResourceName gives the full resource name of the id, for example a package-qualified
    // id/tv_original entry, so the message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
