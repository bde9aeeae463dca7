package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the preview screen's root LinearLayout and the list that shows the preview items.
 */
public final class FragmentCustomReadPreviewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView previewList;

  public FragmentCustomReadPreviewBinding(LinearLayout rootView,
      RecyclerView previewList) {
    this.rootView = rootView;
    this.previewList = previewList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
