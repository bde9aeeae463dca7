/*
 * Binds the corrections placeholder layout, R.layout.my_corrections_place_holder: two Buttons, two
 * views typed only as View, and an empty-state TextView under a LinearLayout root. inflate builds
 * the tree and passes it to bind. bind checks the five ids in field order and either builds the
 * binding or throws a NullPointerException naming the first id not found. Callers then use the
 * final fields and getRoot.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.my_corrections_place_holder.
 */
public final class MyCorrectionsPlaceHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btDirectRequest;

  @NonNull
  public final Button btMessageRequest;

  /**
   * layoutRequested and requestCorrectionView are typed as View, so the layout may use any widget
   * class for them.
   */
  @NonNull
  public final View layoutRequested;

  @NonNull
  public final View requestCorrectionView;

  @NonNull
  public final TextView tvEmptyHint;

  public MyCorrectionsPlaceHolderBinding(@NonNull LinearLayout rootView, @NonNull Button btDirectRequest, @NonNull Button btMessageRequest, @NonNull View layoutRequested, @NonNull View requestCorrectionView, @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.btDirectRequest = btDirectRequest;
    this.btMessageRequest = btMessageRequest;
    this.layoutRequested = layoutRequested;
    this.requestCorrectionView = requestCorrectionView;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCorrectionsPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCorrectionsPlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects; addView then
    // attaches it only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.my_corrections_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCorrectionsPlaceHolderBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Each failed lookup breaks out here, leaving id at the view that was missing; with only
    // tv_empty_hint absent, the four earlier views are found and the message names tv_empty_hint.
    missingId: {
      id = R.id.bt_direct_request;
      Button btDirectRequest = ViewBindings.findChildViewById(rootView, id);
      if (btDirectRequest == null) {
        break missingId;
      }

      id = R.id.bt_message_request;
      Button btMessageRequest = ViewBindings.findChildViewById(rootView, id);
      if (btMessageRequest == null) {
        break missingId;
      }

      id = R.id.layout_requested;
      View layoutRequested = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequested == null) {
        break missingId;
      }

      id = R.id.request_correction_view;
      View requestCorrectionView = ViewBindings.findChildViewById(rootView, id);
      if (requestCorrectionView == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      return new MyCorrectionsPlaceHolderBinding((LinearLayout) rootView, btDirectRequest, btMessageRequest, layoutRequested, requestCorrectionView, tvEmptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
