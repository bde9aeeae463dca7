/*
 * Gives typed access to the divider, two text views and a decoration view of the item_pr_header
 * layout, rooted in a ConstraintLayout. inflate builds the tree and passes it to bind. bind
 * requires all four ids to be found before it constructs the binding, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_pr_header.
 */
public final class ItemPrHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * divider and viewDecoration are held as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDecoration;

  public ItemPrHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull TextView tvCount, @NonNull TextView tvTitle, @NonNull View viewDecoration) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.viewDecoration = viewDecoration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pr_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break id still holds the id that failed,
    // which the code after the block turns into a readable resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_decoration;
      View viewDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewDecoration == null) {
        break missingId;
      }

      return new ItemPrHeaderBinding((ConstraintLayout) rootView, divider, tvCount, tvTitle, viewDecoration);
    }
    // Example: if view_decoration is the only missing view, the three earlier lookups succeed and
    // the message ends with a name of the form package:id/view_decoration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
