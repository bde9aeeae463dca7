/*
 * Binds item_sentence, a ConstraintLayout root with a card, a speaker icon and a sentence text
 * found by id. The two-argument inflate does its own lookups and never attaches. The one- and
 * three-argument overloads go through bind. The two paths differ in one requirement: the
 * two-argument inflate also demands a view with R.id.cl_sentence below the root, so a layout
 * without it passes bind but fails there.
 */
package com.dorrinia.tantalk.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R;

public final class ItemSentenceBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView cardView;

  public final ImageView speakerIcon;

  public final TextView sentenceText;

  public ItemSentenceBinding(ConstraintLayout rootView, CardView cardView,
      ImageView speakerIcon, TextView sentenceText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.speakerIcon = speakerIcon;
    this.sentenceText = sentenceText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent for layout parameters only and never adds the root to it. Its first
   * lookup is R.id.cl_sentence, which bind does not check.
   */
  public static ItemSentenceBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_sentence, parent, false);
    int id;
    missingId: {
      id = R.id.cl_sentence;
      // If this view is absent the error names cl_sentence even when the three stored views all
      // exist.
      ConstraintLayout clSentence = ViewBindings.findChildViewById(root, id);
      if (clSentence == null) {
        break missingId;
      }

      id = R.id.cv_sentence;
      CardView cardView = ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView speakerIcon = ViewBindings.findChildViewById(root, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView sentenceText = ViewBindings.findChildViewById(root, id);
      if (sentenceText == null) {
        break missingId;
      }

      // The found cl_sentence view is not passed on; the binding is built from the root and the
      // three other views.
      return new ItemSentenceBinding((ConstraintLayout) root, cardView, speakerIcon, sentenceText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // The literal false selects the three-argument overload, so this path checks only the ids bind
    // checks.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sentence, parent, false);
    if (attachToParent) {
      // Runs before bind, so a missing id throws after parent already holds the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentenceBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // Checked in the order card, speaker icon, sentence text; if the card and the text are both
      // missing, the message names cv_sentence.
      id = R.id.cv_sentence;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView sentenceText = ViewBindings.findChildViewById(rootView, id);
      if (sentenceText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemSentenceBinding((ConstraintLayout) rootView, cardView, speakerIcon, sentenceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
