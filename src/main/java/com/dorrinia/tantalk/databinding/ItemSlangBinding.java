/*
 * Binds the item_slang layout, whose root is a ConstraintLayout rather than the LinearLayout used
 * by the other bindings in this package. bind resolves eight children in a fixed order: three
 * CardViews, a FrameLayout, an ImageView, a LinearLayout and two TextViews. Each is looked up
 * anywhere below the root, so a view nested inside one of the cards is still found directly by its
 * id. Lookups stop at the first missing id, which is turned into the exception message; only when
 * all eight exist is the binding built.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_slang.
 */
public final class ItemSlangBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvTranslations;

  @NonNull
  public final CardView cvWord;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivVocabularyImage;

  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final TextView tvTranslations;

  @NonNull
  public final TextView tvWord;

  public ItemSlangBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvContent, @NonNull CardView cvTranslations, @NonNull CardView cvWord, @NonNull FrameLayout flContent, @NonNull ImageView ivVocabularyImage, @NonNull LinearLayout llStars, @NonNull TextView tvTranslations, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.cvTranslations = cvTranslations;
    this.cvWord = cvWord;
    this.flContent = flContent;
    this.ivVocabularyImage = ivVocabularyImage;
    this.llStars = llStars;
    this.tvTranslations = tvTranslations;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlangBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // As in the other inflate overloads, attachment is done by addView rather than by the
    // inflater, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_slang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlangBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Order matters only for the error: with cv_content and cv_translations present but cv_word
    // absent, the message names cv_word and the five later ids are never searched.
    missingId: {
      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cv_translations;
      CardView cvTranslations = ViewBindings.findChildViewById(rootView, id);
      if (cvTranslations == null) {
        break missingId;
      }

      id = R.id.cv_word;
      CardView cvWord = ViewBindings.findChildViewById(rootView, id);
      if (cvWord == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_vocabulary_image;
      ImageView ivVocabularyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVocabularyImage == null) {
        break missingId;
      }

      id = R.id.ll_stars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.tv_translations;
      TextView tvTranslations = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslations == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of item_slang is not a ConstraintLayout; this runs
      // only after all eight lookups succeed.
      return new ItemSlangBinding((ConstraintLayout) rootView, cvContent, cvTranslations, cvWord, flContent, ivVocabularyImage, llStars, tvTranslations, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
