/*
 * Holds direct references to the views of the item_glossary layout so callers can reach them
 * without repeated lookups. inflate builds the tree from R.layout.item_glossary, attaches it to a
 * parent only if asked, and hands the root to bind. bind finds each of the eight child views by id
 * in a fixed order. It then either wraps them all in a new instance or throws an exception naming
 * the first id it could not find.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_glossary.
 */
public final class ItemGlossaryBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final CardView cvSentence;

  @NonNull
  public final CardView cvWord;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivVocabularyImage;

  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvWord;

  /**
   * Stores the references without checking them, so a caller who constructs an instance directly
   * instead of through bind must pass the matching non-null views.
   */
  public ItemGlossaryBinding(@NonNull LinearLayout rootView, @NonNull View container, @NonNull CardView cvSentence, @NonNull CardView cvWord, @NonNull FrameLayout flContent, @NonNull ImageView ivVocabularyImage, @NonNull LinearLayout llStars, @NonNull TextView tvSentence, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.container = container;
    this.cvSentence = cvSentence;
    this.cvWord = cvWord;
    this.flContent = flContent;
    this.ivVocabularyImage = ivVocabularyImage;
    this.llStars = llStars;
    this.tvSentence = tvSentence;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlossaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's layout
    // width and height attributes are not applied until it is added to a parent with params of its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlossaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type;
    // attaching is always done by the explicit addView below, and attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_glossary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlossaryBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches the children of rootView and returns null when none carries the
      // id, which leads to the break below instead of a half-filled binding.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_sentence;
      CardView cvSentence = ViewBindings.findChildViewById(rootView, id);
      if (cvSentence == null) {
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

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemGlossaryBinding((LinearLayout) rootView, container, cvSentence, cvWord, flContent, ivVocabularyImage, llStars, tvSentence, tvWord);
    }
    // Reached only by a break. If container and cv_sentence are found but cv_word is not, id still
    // holds R.id.cv_word, so the message names it and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
