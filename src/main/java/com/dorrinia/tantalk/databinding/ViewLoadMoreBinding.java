/*
 * Binds the view_load_more layout: a FrameLayout root holding three FrameLayout panels, each
 * paired with a TextView, named for loading, failed and complete states. Two paths build the
 * binding. inflate(inflater, parent) performs its own lookups on the fresh root, while the other
 * overloads inflate, optionally attach, and call bind. Both paths look up the same six ids in the
 * same order, fl_complete through tv_loading, and stop at the first one missing with a
 * NullPointerException naming it. A change to the required views has to be repeated in both paths
 * to keep them in agreement.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R;

public final class ViewLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flComplete;

  @NonNull
  public final FrameLayout flFail;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvLoading;

  public ViewLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flComplete,
      @NonNull FrameLayout flFail, @NonNull FrameLayout flLoading, @NonNull TextView tvComplete,
      @NonNull TextView tvFail, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.flComplete = flComplete;
    this.flFail = flFail;
    this.flLoading = flLoading;
    this.tvComplete = tvComplete;
    this.tvFail = tvFail;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is passed only for layout parameters. This overload never attaches the root, even
    // when a parent is given, so the caller adds it.
    View root = inflater.inflate(R.layout.view_load_more, parent, false);
    // id holds the id of the lookup in progress. If fl_fail is missing, the first lookup succeeds,
    // the second breaks out, and the message names fl_fail.
    int id;
    missingId: {
      id = R.id.fl_complete;
      FrameLayout flComplete = ViewBindings.findChildViewById(root, id);
      if (flComplete == null) {
        break missingId;
      }

      id = R.id.fl_fail;
      FrameLayout flFail = ViewBindings.findChildViewById(root, id);
      if (flFail == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(root, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(root, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(root, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(root, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above breaks out on null.
      return new ViewLoadMoreBinding((FrameLayout) root, flComplete, flFail, flLoading,
          tvComplete, tvFail, tvLoading);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind repeats the checks of the two-argument overload, so both entry points reject the same
    // incomplete layouts.
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.fl_complete;
      FrameLayout flComplete = ViewBindings.findChildViewById(rootView, id);
      if (flComplete == null) {
        break missingId;
      }

      id = R.id.fl_fail;
      FrameLayout flFail = ViewBindings.findChildViewById(rootView, id);
      if (flFail == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
      return new ViewLoadMoreBinding((FrameLayout) rootView, flComplete, flFail, flLoading, tvComplete, tvFail, tvLoading);
    }
    // getResourceName turns the numeric id back into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
