/*
 * Binds the notification screen: a LinearLayout root with a clear button, a back image, an
 * included placeholder layout and a RecyclerView. bind resolves them by id in declaration order,
 * turns the placeholder view into a PlaceHolderBinding, and passes everything to the constructor,
 * which stores it as is.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_notification.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClearNotification;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held as a nested binding rather than a View, so callers reach the placeholder's own children
   * through it.
   */
  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView rvNotice;

  public ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibClearNotification, @NonNull ImageView ivBack, @NonNull PlaceHolderBinding placeHolder, @NonNull RecyclerView rvNotice) {
    this.rootView = rootView;
    this.ibClearNotification = ibClearNotification;
    this.ivBack = ivBack;
    this.placeHolder = placeHolder;
    this.rvNotice = rvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.ib_clear_notification;
      ImageButton ibClearNotification = ViewBindings.findChildViewById(rootView, id);
      if (ibClearNotification == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      // PlaceHolderBinding.bind runs its own checks, so a broken placeholder layout throws from
      // there and rv_notice is never looked up.
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      id = R.id.rv_notice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((LinearLayout) rootView, ibClearNotification, ivBack, binding_placeHolder, rvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with iv_back absent, the block exits after that lookup with id equal to
    // R.id.iv_back, and the message names that one id even if rv_notice is also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
