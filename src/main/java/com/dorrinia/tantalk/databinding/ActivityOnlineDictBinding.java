/*
 * Binds the online dictionary screen, whose LinearLayout root holds a word input, search and
 * navigation icons, two text views, a tab strip, a ViewPager2 and an included placeholder layout.
 * Both inflate overloads end in bind, which resolves all nine children by id in declaration order
 * and stops at the first one absent. The placeholder view is wrapped by PlaceHolderBinding.bind,
 * and each other child is stored as the widget found. The constructor keeps the references
 * unchanged, so each field is the live view in the inflated tree.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * View binding for R.layout.activity_online_dict.
 */
public final class ActivityOnlineDictBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etWord;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  /**
   * A nested binding, so the placeholder's inner views are reached through it rather than looked
   * up here.
   */
  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMomo;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final ViewPager2 viewPager2;

  public ActivityOnlineDictBinding(@NonNull LinearLayout rootView, @NonNull EditText etWord, @NonNull ImageButton ibSearch, @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull PlaceHolderBinding placeHolder, @NonNull TabLayout tabLayout, @NonNull TextView tvMomo, @NonNull TextView tvWord, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.etWord = etWord;
    this.ibSearch = ibSearch;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.placeHolder = placeHolder;
    this.tabLayout = tabLayout;
    this.tvMomo = tvMomo;
    this.tvWord = tvWord;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineDictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineDictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself, which is what bind must
    // receive; parent only sets layout params.
    View root = inflater.inflate(R.layout.activity_online_dict, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineDictBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.et_word;
      // findChildViewById is generic, so each assignment casts to the declared widget type; a view
      // of the wrong class under a required id throws ClassCastException instead of the
      // missing-view error.
      EditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.ib_search;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      // Runs the placeholder's own lookups; an exception from them ends this bind before
      // tab_layout is checked.
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_momo;
      TextView tvMomo = ViewBindings.findChildViewById(rootView, id);
      if (tvMomo == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root that is not a
      // LinearLayout is reported only after all nine children were found.
      return new ActivityOnlineDictBinding((LinearLayout) rootView, etWord, ibSearch, ivBack, ivMore, binding_placeHolder, tabLayout, tvMomo, tvWord, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
