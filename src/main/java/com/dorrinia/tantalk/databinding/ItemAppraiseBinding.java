package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an appraisal row: its LinearLayout root and the text view it shows.
 */
public final class ItemAppraiseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView appraiseText;

  public ItemAppraiseBinding(LinearLayout rootView, TextView appraiseText) {
    this.rootView = rootView;
    this.appraiseText = appraiseText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
