package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a syllable item: its LinearLayout root and the text view that shows the syllable.
 */
public final class ItemSyllableBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView syllableText;

  public ItemSyllableBinding(LinearLayout rootView, TextView syllableText) {
    this.rootView = rootView;
    this.syllableText = syllableText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
