package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root LinearLayout; it has no inflate or bind factory.
 */
public final class SubLayoutRtcRatingBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SubLayoutRtcRatingBigBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
