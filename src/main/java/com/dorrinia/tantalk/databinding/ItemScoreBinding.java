package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a score row: its LinearLayout root and the text view that shows the score.
 */
public final class ItemScoreBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView scoreText;

  public ItemScoreBinding(LinearLayout rootView, TextView scoreText) {
    this.rootView = rootView;
    this.scoreText = scoreText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
