package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_custom_read.
 */
public final class ItemCustomReadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View itemCollapsed;

  @NonNull
  public final View itemExpanded;

  public ItemCustomReadBinding(@NonNull LinearLayout rootView, @NonNull View itemCollapsed, @NonNull View itemExpanded) {
    this.rootView = rootView;
    this.itemCollapsed = itemCollapsed;
    this.itemExpanded = itemExpanded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomReadBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.item_collapsed;
      View itemCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (itemCollapsed == null) {
        break missingId;
      }

      id = R.id.item_expanded;
      View itemExpanded = ViewBindings.findChildViewById(rootView, id);
      if (itemExpanded == null) {
        break missingId;
      }

      return new ItemCustomReadBinding((LinearLayout) rootView, itemCollapsed, itemExpanded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
