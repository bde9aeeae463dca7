package com.dorrinia.tantalk.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The root is a NestedScrollView, so the ViewPager2 inside it sits in a vertical scroll container.
 */
public final class FragmentViewPagerBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final ViewPager2 pager;

  public FragmentViewPagerBinding(NestedScrollView rootView, ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
