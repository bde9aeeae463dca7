/*
 * Binds layout_banner_notification, whose root view is itself the banner container, so bind looks
 * up no children and both references point at one LinearLayout. Unlike the other bindings here,
 * the root field and constructor are private, leaving inflate and bind as the only ways to get an
 * instance and getRoot as the only way to reach rootView.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.layout_banner_notification.
 */
public final class LayoutBannerNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  private LayoutBannerNotificationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_banner_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerNotificationBinding bind(@NonNull View rootView) {
    // No child lookup would fail on a null root, and casting null succeeds, so without this check
    // the binding would hold two null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the container; the cast throws ClassCastException if the layout root is not a
    // LinearLayout.
    LinearLayout bannerContainer = (LinearLayout) rootView;
    return new LayoutBannerNotificationBinding((LinearLayout) rootView, bannerContainer);
  }
}
