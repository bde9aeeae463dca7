/*
 * Both inflate overloads inflate widget_goal without attaching, add the root to parent only when
 * attachToParent is true, and hand it to bind. bind finds tv_title and then rv_options, and builds
 * the binding only if both exist; a missing one ends in a NullPointerException carrying its
 * resource name. getRoot is typed as LinearLayout, so callers get the root without a cast.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.widget_goal: one learning-goal question (goals): its title and the options.
 */
public final class WidgetGoalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvOptions;

  public WidgetGoalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root, and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGoalBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // If tv_title exists but rv_options does not, control breaks out just above with id set to
      // rv_options, and that name appears in the message. A root that is not a LinearLayout fails
      // this cast.
      return new WidgetGoalBinding((LinearLayout) rootView, tvTitle, rvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
