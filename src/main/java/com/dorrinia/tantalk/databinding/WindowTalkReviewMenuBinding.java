/*
 * Binds the window_talk_review_menu layout: a LinearLayout root with two TextViews, tv_delete and
 * tv_edit_title. inflate(inflater) inflates with no parent, so the root gets no parent layout
 * parameters. The three-argument overload inflates against parent and adds the root only when
 * attachToParent is true. Either way, bind finds tv_delete and then tv_edit_title, and throws a
 * NullPointerException naming the first one missing.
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
 * View binding for R.layout.window_talk_review_menu.
 */
public final class WindowTalkReviewMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEditTitle;

  public WindowTalkReviewMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete, @NonNull TextView tvEditTitle) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvEditTitle = tvEditTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowTalkReviewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowTalkReviewMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_talk_review_menu, parent, false);
    // Adding the root after inflating with false lets the same overload serve callers that want
    // the root attached and callers that want it detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowTalkReviewMenuBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. If tv_delete is missing, the second lookup
      // never runs and the message names tv_delete.
      return new WindowTalkReviewMenuBinding((LinearLayout) rootView, tvDelete, tvEditTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
