/*
 * Binds layout_daily_sentence: a LinearLayout root with four text views, where buttonAudio and
 * buttonTogglePhrase are TextViews carrying button ids, alongside the sentence and value texts.
 * inflate creates the tree from the layout and passes it to bind. bind resolves each child by id
 * in a fixed order and returns a binding only once every child is present, so callers never see a
 * null field.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.layout_daily_sentence.
 */
public final class LayoutDailySentenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonAudio;

  @NonNull
  public final TextView buttonTogglePhrase;

  @NonNull
  public final TextView sentence;

  @NonNull
  public final TextView value;

  /**
   * Public constructor; it stores the views as given and performs no lookup, so correctness
   * depends on the caller passing views from this layout.
   */
  public LayoutDailySentenceBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonAudio, @NonNull TextView buttonTogglePhrase, @NonNull TextView sentence, @NonNull TextView value) {
    this.rootView = rootView;
    this.buttonAudio = buttonAudio;
    this.buttonTogglePhrase = buttonTogglePhrase;
    this.sentence = sentence;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailySentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailySentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_daily_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailySentenceBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Lookups run button_audio, button_toggle_phrase, sentence, value; the first null breaks out,
    // so later ids are never checked.
    missingId: {
      id = R.id.button_audio;
      TextView buttonAudio = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudio == null) {
        break missingId;
      }

      id = R.id.button_toggle_phrase;
      TextView buttonTogglePhrase = ViewBindings.findChildViewById(rootView, id);
      if (buttonTogglePhrase == null) {
        break missingId;
      }

      id = R.id.sentence;
      TextView sentence = ViewBindings.findChildViewById(rootView, id);
      if (sentence == null) {
        break missingId;
      }

      // If only value is absent, id equals R.id.value when the block breaks, and the message names
      // that id.
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // All four text views exist; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutDailySentenceBinding((LinearLayout) rootView, buttonAudio, buttonTogglePhrase, sentence, value);
    }
    // Converts the failing id into its resource name so the exception points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
