/*
 * Wraps a LinearLayout row of star images and exposes it as both rootView and starContainer. bind
 * checks, in order, that children with ids ic_star1 through ic_star5 are present, and throws a
 * NullPointerException naming the first one missing. The ImageViews it finds are not kept, so
 * callers reach the stars through the container.
 */
package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R;

public final class SubLayoutRtcRatingSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The row whose children are the five stars: the root itself. */
  @NonNull
  public final LinearLayout starContainer;

  public SubLayoutRtcRatingSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.starContainer = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubLayoutRtcRatingSmallBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. When, say, ic_star3 is absent, the block is left after the
    // third lookup and the message names ic_star3 rather than an earlier star.
    int id;
    missingId: {
      id = R.id.ic_star1;
      ImageView icStar1 = ViewBindings.findChildViewById(rootView, id);
      if (icStar1 == null) {
        break missingId;
      }

      id = R.id.ic_star2;
      ImageView icStar2 = ViewBindings.findChildViewById(rootView, id);
      if (icStar2 == null) {
        break missingId;
      }

      id = R.id.ic_star3;
      ImageView icStar3 = ViewBindings.findChildViewById(rootView, id);
      if (icStar3 == null) {
        break missingId;
      }

      id = R.id.ic_star4;
      ImageView icStar4 = ViewBindings.findChildViewById(rootView, id);
      if (icStar4 == null) {
        break missingId;
      }

      id = R.id.ic_star5;
      ImageView icStar5 = ViewBindings.findChildViewById(rootView, id);
      if (icStar5 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new SubLayoutRtcRatingSmallBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
