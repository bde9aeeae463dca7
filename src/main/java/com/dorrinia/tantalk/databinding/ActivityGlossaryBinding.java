/*
 * Binds activity_glossary: next and previous buttons, a progress text, a TabLayout, a ViewPager2
 * and an ImageView. bind checks six ids in a fixed order (next_button, prev_button, progress_text,
 * tab_layout, view_pager, iv_more) and builds the binding only once all six are found. Each
 * local's declared type fixes the type that findChildViewById returns, so a view of another class
 * under that id fails with ClassCastException.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for R.layout.activity_glossary.
 */
public final class ActivityGlossaryBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView ivMore;

  public ActivityGlossaryBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton, @NonNull Button prevButton, @NonNull TextView progressText, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.progressText = progressText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlossaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added with parent.addView after inflation rather than by the inflater, and bind
   * runs on it in both cases.
   */
  @NonNull
  public static ActivityGlossaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_glossary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlossaryBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // This order decides which id is reported when several are absent. With both tab_layout and
    // iv_more gone, the break happens at tab_layout, so only that name appears in the message.
    missingId: {
      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prev_button;
      Button prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      // All six views are non-null here, which matches the @NonNull fields.
      return new ActivityGlossaryBinding((LinearLayout) rootView, nextButton, prevButton, progressText, tabLayout, viewPager, ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
