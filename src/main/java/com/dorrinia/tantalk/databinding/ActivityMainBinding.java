/*
 * Builds the main screen's binding: both inflate overloads end in bind, which takes the drawer
 * root as is, then resolves three included layouts by id in a fixed order and hands each one to
 * its own binding's bind. The constructor only stores what bind resolved, so every field points
 * into one inflated tree.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ActivityMainContentBinding page;

  @NonNull
  public final CustomMenuViewBinding leftNavigationView;

  @NonNull
  public final LayoutBannerNotificationBinding bannerNotification;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull ActivityMainContentBinding page, @NonNull CustomMenuViewBinding leftNavigationView, @NonNull LayoutBannerNotificationBinding bannerNotification) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.page = page;
    this.leftNavigationView = leftNavigationView;
    this.bannerNotification = bannerNotification;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent, while parent
    // still supplies layout params; a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // A root that is not a DrawerLayout fails here with ClassCastException, not with the
      // missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own exception for a missing inner
      // view, which is not caught here.
      ActivityMainContentBinding binding_page = ActivityMainContentBinding.bind(page);

      id = R.id.left_navigation_view;
      View leftNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (leftNavigationView == null) {
        break missingId;
      }
      CustomMenuViewBinding binding_leftNavigationView = CustomMenuViewBinding.bind(leftNavigationView);

      id = R.id.banner_notification;
      View bannerNotification = ViewBindings.findChildViewById(rootView, id);
      if (bannerNotification == null) {
        break missingId;
      }
      LayoutBannerNotificationBinding binding_bannerNotification = LayoutBannerNotificationBinding.bind(bannerNotification);

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, binding_page, binding_leftNavigationView, binding_bannerNotification);
    }
    // Example: if page and left_navigation_view resolve but banner_notification does not, id still
    // holds R.id.banner_notification, so the message names it; lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
