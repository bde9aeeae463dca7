/*
 * Gives typed access to the fragment_custom_read_preview tree: a LinearLayout root holding a
 * length tip text view and a preview RecyclerView. Inflation always goes through bind. bind looks
 * up length_tip_view before preview_list and stops at the first one missing, so when both are
 * absent the error names length_tip_view.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_custom_read_preview.
 */
public final class FragmentCustomReadPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView lengthTipView;

  @NonNull
  public final RecyclerView previewList;

  public FragmentCustomReadPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView lengthTipView, @NonNull RecyclerView previewList) {
    this.rootView = rootView;
    this.lengthTipView = lengthTipView;
    this.previewList = previewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomReadPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomReadPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_read_preview, parent, false);
    if (attachToParent) {
      // The root is added before bind checks its children, so a missing id throws after the view
      // is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomReadPreviewBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.length_tip_view;
      TextView lengthTipView = ViewBindings.findChildViewById(rootView, id);
      if (lengthTipView == null) {
        break missingId;
      }

      id = R.id.preview_list;
      RecyclerView previewList = ViewBindings.findChildViewById(rootView, id);
      if (previewList == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another type fails here with ClassCastException.
      return new FragmentCustomReadPreviewBinding((LinearLayout) rootView, lengthTipView, previewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
