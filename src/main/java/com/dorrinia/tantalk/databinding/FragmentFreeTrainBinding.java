/*
 * Binds the fragment_free_train layout's nine required children under a LinearLayout root; one of
 * them is an included placeholder wrapped in PlaceHolderBinding. bind walks the ids in a fixed
 * order, stops at the first absent one and throws a NullPointerException that names it, so a
 * returned binding never carries a null field. Both inflate overloads inflate the layout and end
 * in bind.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_free_train.
 */
public final class FragmentFreeTrainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout guideLayout;

  /**
   * Exposed as the placeholder's own binding, built from the view found at ll_place_holder.
   */
  @NonNull
  public final PlaceHolderBinding llPlaceHolder;

  @NonNull
  public final LinearLayout llPractice;

  @NonNull
  public final LinearLayout llSubscriptionAll;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final TextView tvPlusLabel;

  /**
   * The lookup stores this as a TextView, so the layout view at bt_how_to_use must be a TextView
   * or a subclass such as Button.
   */
  @NonNull
  public final TextView btHowToUse;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivMenu;

  public FragmentFreeTrainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout guideLayout, @NonNull PlaceHolderBinding llPlaceHolder, @NonNull LinearLayout llPractice, @NonNull LinearLayout llSubscriptionAll, @NonNull RecyclerView rvSection, @NonNull TextView tvPlusLabel, @NonNull TextView btHowToUse, @NonNull ImageView ivNotification, @NonNull ImageView ivMenu) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.llPlaceHolder = llPlaceHolder;
    this.llPractice = llPractice;
    this.llSubscriptionAll = llSubscriptionAll;
    this.rvSection = rvSection;
    this.tvPlusLabel = tvPlusLabel;
    this.btHowToUse = btHowToUse;
    this.ivNotification = ivNotification;
    this.ivMenu = ivMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent and nothing attached.
   */
  @NonNull
  public static FragmentFreeTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent shapes layout params only; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_free_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is guide_layout, ll_place_holder, ll_practice, ll_subscription_all, rv_section,
   * tv_plus_label, bt_how_to_use, iv_notification, iv_menu; for example, with iv_notification and
   * iv_menu both absent, only iv_notification is reported.
   */
  @NonNull
  public static FragmentFreeTrainBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.guide_layout;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.ll_place_holder;
      View llPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceHolder == null) {
        break missingId;
      }
      // The placeholder binding is built partway through the lookups, so any exception from
      // PlaceHolderBinding.bind is thrown before ll_practice and the later ids are checked.
      PlaceHolderBinding binding_llPlaceHolder = PlaceHolderBinding.bind(llPlaceHolder);

      id = R.id.ll_practice;
      LinearLayout llPractice = ViewBindings.findChildViewById(rootView, id);
      if (llPractice == null) {
        break missingId;
      }

      id = R.id.ll_subscription_all;
      LinearLayout llSubscriptionAll = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionAll == null) {
        break missingId;
      }

      id = R.id.rv_section;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.tv_plus_label;
      TextView tvPlusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusLabel == null) {
        break missingId;
      }

      id = R.id.bt_how_to_use;
      TextView btHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (btHowToUse == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // All nine children are non-null here; the root must be a LinearLayout for the cast.
      return new FragmentFreeTrainBinding((LinearLayout) rootView, guideLayout, binding_llPlaceHolder, llPractice, llSubscriptionAll, rvSection, tvPlusLabel, btHowToUse, ivNotification, ivMenu);
    }
    // id holds the failed lookup's id, and getResourceName gives its package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
