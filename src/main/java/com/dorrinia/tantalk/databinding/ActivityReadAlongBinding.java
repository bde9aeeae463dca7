/*
 * Binds the read-along layout: a LinearLayout root with two image buttons and a RecyclerView,
 * which bind finds by id and the constructor stores. Both inflate overloads create the view tree
 * unattached and then call bind on its root.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_read_along.
 */
public final class ActivityReadAlongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ibFollowUp;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final RecyclerView rvList;

  public ActivityReadAlongBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibFollowUp, @NonNull ImageButton ibSetting, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ibFollowUp = ibFollowUp;
    this.ibSetting = ibSetting;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadAlongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadAlongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, as bind needs; parent only
    // provides layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_read_along, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadAlongBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.ib_follow_up;
      // The declared type drives the generic cast; a view with this id that is not an ImageButton
      // fails with ClassCastException rather than the missing-view error.
      ImageButton ibFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (ibFollowUp == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout surfaces only after all
      // three children were found.
      return new ActivityReadAlongBinding((LinearLayout) rootView, ibFollowUp, ibSetting, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with ib_setting absent, id stays R.id.ib_setting and the message names it; rv_list
    // is then never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
