/*
 * Gives typed access to the two views of the RTC entrance layout: a start button and a back image.
 * inflate creates the layout and calls bind. bind finds bt_start_experience and then iv_back, and
 * builds the instance only if both are present. A missing id ends in a NullPointerException
 * carrying its resource name.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_rtc_entrance.
 */
public final class ActivityRtcEntranceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btStartExperience;

  @NonNull
  public final ImageView ivBack;

  /**
   * Takes views that were already found, so calling it directly skips the id checks that bind
   * performs.
   */
  public ActivityRtcEntranceBinding(@NonNull LinearLayout rootView, @NonNull Button btStartExperience, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btStartExperience = btStartExperience;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtcEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, supplies layout params during inflation, and it is the container root is
    // added to when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rtc_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtcEntranceBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_start_experience;
      Button btStartExperience = ViewBindings.findChildViewById(rootView, id);
      if (btStartExperience == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Both lookups have passed; the root must be a LinearLayout for this cast to succeed.
      return new ActivityRtcEntranceBinding((LinearLayout) rootView, btStartExperience, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
