/*
 * Binds the activity_user_guide layout: a Button, a DotsIndicator, a TextView and a ViewPager2
 * under a LinearLayout root. inflate creates the tree and forwards it to bind. bind finds
 * bt_start, dots_indicator, tv_skip and view_pager in that order and builds the instance only if
 * none is missing; otherwise the first missing ID is reported in a NullPointerException.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * View binding for R.layout.activity_user_guide.
 */
public final class ActivityUserGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btStart;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the four views and the root as passed, without null checks; bind is the path that
   * checks each view was found.
   */
  public ActivityUserGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btStart, @NonNull DotsIndicator dotsIndicator, @NonNull TextView tvSkip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.dotsIndicator = dotsIndicator;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Every lookup that returns null exits this labeled block, so reaching the return means all
    // four views exist.
    missingId: {
      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityUserGuideBinding((LinearLayout) rootView, btStart, dotsIndicator, tvSkip, viewPager);
    }
    // Example: a layout without dots_indicator fails on the second lookup, tv_skip and view_pager
    // are skipped, and the message names dots_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
