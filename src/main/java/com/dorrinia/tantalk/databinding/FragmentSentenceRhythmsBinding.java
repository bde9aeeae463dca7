package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is itself a TextView, kept apart from the content text.
 */
public final class FragmentSentenceRhythmsBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView contentText;

  public FragmentSentenceRhythmsBinding(@NonNull TextView root, @NonNull TextView contentText) {
    this.root = root;
    this.contentText = contentText;
  }

  /**
   * Returns the TextView root, not the content text.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
