package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

  @NonNull
  public final PlaceHolderBinding llPlaceHolder;

  @NonNull
  public final LinearLayout llPractice;

  @NonNull
  public final LinearLayout llSubscriptionAll;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvPlusLabel;

  public FragmentFreeTrainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout guideLayout, @NonNull PlaceHolderBinding llPlaceHolder, @NonNull LinearLayout llPractice, @NonNull LinearLayout llSubscriptionAll, @NonNull RecyclerView rvContent, @NonNull TextView tvPlusLabel) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.llPlaceHolder = llPlaceHolder;
    this.llPractice = llPractice;
    this.llSubscriptionAll = llSubscriptionAll;
    this.rvContent = rvContent;
    this.tvPlusLabel = tvPlusLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_free_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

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

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_plus_label;
      TextView tvPlusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusLabel == null) {
        break missingId;
      }

      return new FragmentFreeTrainBinding((LinearLayout) rootView, guideLayout, binding_llPlaceHolder, llPractice, llSubscriptionAll, rvContent, tvPlusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
