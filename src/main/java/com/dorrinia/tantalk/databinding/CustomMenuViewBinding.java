/*
 * Binds the custom_menu_view layout: a LinearLayout root with four plain views and a TextView, all
 * required. bind looks them up in declaration order and either returns a fully populated binding
 * or throws, naming the first id it could not find. The inflate overloads only create the view
 * tree and delegate to bind.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.custom_menu_view.
 */
public final class CustomMenuViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View linkLite;

  @NonNull
  public final View linkMails;

  @NonNull
  public final TextView txtVersionName;

  @NonNull
  public final View linkTalkReview;

  @NonNull
  public final View linkReadingReview;

  /**
   * Stores references without validation; create instances through bind or inflate so every field
   * is known to be non-null.
   */
  public CustomMenuViewBinding(@NonNull LinearLayout rootView, @NonNull View linkLite, @NonNull View linkMails, @NonNull TextView txtVersionName, @NonNull View linkTalkReview, @NonNull View linkReadingReview) {
    this.rootView = rootView;
    this.linkLite = linkLite;
    this.linkMails = linkMails;
    this.txtVersionName = txtVersionName;
    this.linkTalkReview = linkTalkReview;
    this.linkReadingReview = linkReadingReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent contributes only
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.custom_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuViewBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.link_lite;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // root is not a ViewGroup, so such a root fails on this first lookup.
      View linkLite = ViewBindings.findChildViewById(rootView, id);
      if (linkLite == null) {
        break missingId;
      }

      id = R.id.link_mails;
      View linkMails = ViewBindings.findChildViewById(rootView, id);
      if (linkMails == null) {
        break missingId;
      }

      id = R.id.txt_version_name;
      TextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      id = R.id.link_talk_review;
      View linkTalkReview = ViewBindings.findChildViewById(rootView, id);
      if (linkTalkReview == null) {
        break missingId;
      }

      id = R.id.link_reading_review;
      View linkReadingReview = ViewBindings.findChildViewById(rootView, id);
      if (linkReadingReview == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the cast needs a LinearLayout
      // root.
      return new CustomMenuViewBinding((LinearLayout) rootView, linkLite, linkMails, txtVersionName, linkTalkReview, linkReadingReview);
    }
    // Example: a layout without link_talk_review stops at the fourth lookup, leaving id at
    // R.id.link_talk_review for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
