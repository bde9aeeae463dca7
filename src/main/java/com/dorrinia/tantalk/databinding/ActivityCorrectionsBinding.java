/*
 * Binds the activity_corrections layout: two ImageViews, a RadioGroup, three RadioButtons and a
 * ViewPager2, under a LinearLayout root. inflate creates the tree and delegates to bind. bind
 * resolves seven ids in field order and stops at the first absent one with a NullPointerException
 * naming it. The class sets no listeners or adapters; it only stores the views it finds.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_corrections.
 */
public final class ActivityCorrectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotification;

  /**
   * rbExplore, rbMine and rbOther are each found by their own id, searched from the root rather
   * than read from rgCorrectionsType's children, so each must carry an id in the layout.
   */
  @NonNull
  public final RadioButton rbExplore;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioGroup rgCorrectionsType;

  @NonNull
  public final ViewPager2 viewPager2;

  public ActivityCorrectionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivNotification, @NonNull RadioButton rbExplore, @NonNull RadioButton rbMine, @NonNull RadioButton rbOther, @NonNull RadioGroup rgCorrectionsType, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNotification = ivNotification;
    this.rbExplore = rbExplore;
    this.rbMine = rbMine;
    this.rbOther = rbOther;
    this.rgCorrectionsType = rgCorrectionsType;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added to it here and not
    // by the inflater.
    View root = inflater.inflate(R.layout.activity_corrections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrectionsBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      // The three radio buttons are looked up before their group, so a layout missing both a
      // button and the group reports the button.
      id = R.id.rb_explore;
      RadioButton rbExplore = ViewBindings.findChildViewById(rootView, id);
      if (rbExplore == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rg_corrections_type;
      RadioGroup rgCorrectionsType = ViewBindings.findChildViewById(rootView, id);
      if (rgCorrectionsType == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter list, which here matches the lookup
      // order.
      return new ActivityCorrectionsBinding((LinearLayout) rootView, ivBack, ivNotification, rbExplore, rbMine, rbOther, rgCorrectionsType, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
