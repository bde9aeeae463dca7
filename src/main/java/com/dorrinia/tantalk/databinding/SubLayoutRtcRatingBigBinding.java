/*
 * Wraps an already inflated LinearLayout row. It offers no inflate or bind, so callers construct
 * it directly from a view they hold, and rootView and starContainer name the same object.
 */
package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SubLayoutRtcRatingBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The row whose children are the five stars: the root itself. */
  @NonNull
  public final LinearLayout starContainer;

  public SubLayoutRtcRatingBigBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.starContainer = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
