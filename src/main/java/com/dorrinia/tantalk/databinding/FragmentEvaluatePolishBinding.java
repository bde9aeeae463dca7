/*
 * Binds the fragment_evaluate_polish layout, whose root is a FrameLayout, to a TabLayout, two
 * SelectableTextViews and a ViewPager2. Some field names differ from their ids: tabLayout comes
 * from tab_layout_polish and viewPager from view_pager2_polish. bind stops at the first absent id
 * and raises a NullPointerException naming it. inflate builds the tree and delegates to bind.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.SelectableTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for R.layout.fragment_evaluate_polish.
 */
public final class FragmentEvaluatePolishBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SelectableTextView tvAbove;

  @NonNull
  public final SelectableTextView tvOriginal;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentEvaluatePolishBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabLayout, @NonNull SelectableTextView tvAbove, @NonNull SelectableTextView tvOriginal, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvAbove = tvAbove;
    this.tvOriginal = tvOriginal;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static FragmentEvaluatePolishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluatePolishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflater's return value as this layout's root; parent only
    // shapes layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_evaluate_polish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluatePolishBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.ll_context;
      LinearLayout llContext = ViewBindings.findChildViewById(rootView, id);
      if (llContext == null) {
        break missingId;
      }

      // The id tab_layout_polish feeds the tabLayout field, so renaming the field alone leaves the
      // lookup unchanged; the layout id and this line must match.
      id = R.id.tab_layout_polish;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_above;
      SelectableTextView tvAbove = ViewBindings.findChildViewById(rootView, id);
      if (tvAbove == null) {
        break missingId;
      }

      id = R.id.tv_original;
      SelectableTextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      // Looked up by view_pager2_polish, so the exception for an absent view names that id, not
      // viewPager.
      id = R.id.view_pager2_polish;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which matches getRoot's return type, so a LinearLayout
      // root here would throw ClassCastException.
      return new FragmentEvaluatePolishBinding((FrameLayout) rootView, tabLayout, tvAbove, tvOriginal, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
