/*
 * Inflates the account-cancellation layout and holds typed references to its views, so callers do
 * not look them up themselves. Both inflate overloads end in bind. bind looks up every required id
 * below the root in a fixed order, wraps the included toolbar with ToolbarBinding.bind, and passes
 * the results to the constructor. A missing view stops the lookups at once and is reported as a
 * NullPointerException naming that id. Instances keep only final references and no other state.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_account_cancellation: the three notices to accept (row and
 * checkbox each), the phone of the account and the button that goes on to verification.
 */
public final class ActivityAccountCancellationBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts whatever root it is given to LinearLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so the layout may put any widget under this id, and callers must cast it
   * to use widget-specific methods.
   */
  @NonNull
  public final View btNext;

  @NonNull
  public final CheckBox cbFirst;

  @NonNull
  public final CheckBox cbSecond;

  @NonNull
  public final CheckBox cbThird;

  @NonNull
  public final View llFirst;

  @NonNull
  public final View llSecond;

  @NonNull
  public final View llThird;

  /**
   * Holds the nested binding of the included toolbar, not its raw view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvPhone;

  /**
   * Stores the references as given. The NonNull annotations are not enforced at run time, so a
   * direct caller must supply real views; bind is the usual way in.
   */
  public ActivityAccountCancellationBinding(@NonNull LinearLayout rootView, @NonNull View btNext,
      @NonNull CheckBox cbFirst, @NonNull CheckBox cbSecond, @NonNull CheckBox cbThird, @NonNull View llFirst,
      @NonNull View llSecond, @NonNull View llThird, @NonNull ToolbarBinding toolbar, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.cbFirst = cbFirst;
    this.cbSecond = cbSecond;
    this.cbThird = cbThird;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no LayoutParams for the root and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams for the root are generated from it, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_next;
      View btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }
      id = R.id.cb_first;
      CheckBox cbFirst = ViewBindings.findChildViewById(rootView, id);
      if (cbFirst == null) {
        break missingId;
      }
      id = R.id.cb_second;
      CheckBox cbSecond = ViewBindings.findChildViewById(rootView, id);
      if (cbSecond == null) {
        break missingId;
      }
      id = R.id.cb_third;
      CheckBox cbThird = ViewBindings.findChildViewById(rootView, id);
      if (cbThird == null) {
        break missingId;
      }
      id = R.id.ll_first;
      View llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }
      id = R.id.ll_second;
      View llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }
      id = R.id.ll_third;
      View llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tv_phone is checked. If it throws, that exception escapes bind
      // here and tv_phone is never looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }
      // Reached only when every lookup found its view; the cast of the root comes last, after all
      // ids are confirmed.
      return new ActivityAccountCancellationBinding((LinearLayout) rootView, btNext, cbFirst, cbSecond, cbThird,
          llFirst, llSecond, llThird, binding_toolbar, tvPhone);
    }
    // Turns the id of the failed lookup into its resource name, of the form package:id/entry. For
    // example, a layout without cb_second yields a message ending in id/cb_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
