/*
 * Binds activity_custom_conversation_detail, a LinearLayout tree with a top bar, a RecyclerView, a
 * button and two plain views. It also exposes an included layout as a nested PlaceHolderBinding.
 * bind looks up six ids in order, and the view at R.id.base is passed to PlaceHolderBinding.bind
 * before the remaining lookups run. Any missing id ends bind with a NullPointerException naming
 * it.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;

/**
 * View binding for R.layout.activity_custom_conversation_detail.
 */
public final class ActivityCustomConversationDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding made from the included layout, not the view itself, so that layout's views
   * are reached through this object.
   */
  @NonNull
  public final PlaceHolderBinding base;

  @NonNull
  public final Button bottomBtn;

  /**
   * bottomBtnSetting and child are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View bottomBtnSetting;

  @NonNull
  public final View child;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBarView topBar;

  public ActivityCustomConversationDetailBinding(@NonNull LinearLayout rootView, @NonNull PlaceHolderBinding base, @NonNull Button bottomBtn, @NonNull View bottomBtnSetting, @NonNull View child, @NonNull RecyclerView recyclerView, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.base = base;
    this.bottomBtn = bottomBtn;
    this.bottomBtnSetting = bottomBtnSetting;
    this.child = child;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomConversationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomConversationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added to it here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.activity_custom_conversation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomConversationDetailBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The included view is bound at once, so anything thrown inside PlaceHolderBinding.bind
      // surfaces before the later ids are checked.
      PlaceHolderBinding binding_base = PlaceHolderBinding.bind(base);

      id = R.id.bottom_btn;
      Button bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn_setting;
      View bottomBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnSetting == null) {
        break missingId;
      }

      id = R.id.child;
      View child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityCustomConversationDetailBinding((LinearLayout) rootView, binding_base, bottomBtn, bottomBtnSetting, child, recyclerView, topBar);
    }
    // id still holds the id whose lookup failed. For example, a layout without recycler_view
    // reports that id, and top_bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
