package com.dorrinia.tantalk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the phonics screen's ConstraintLayout root and the RecyclerView that lists its entries.
 */
public final class FragmentPhonicsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView phonicsList;

  public FragmentPhonicsBinding(ConstraintLayout rootView,
      RecyclerView phonicsList) {
    this.rootView = rootView;
    this.phonicsList = phonicsList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
