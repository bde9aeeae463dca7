/*
 * Holds the item_custom_read_list layout's LinearLayout root together with an ImageView and three
 * TextViews, each looked up by id. Both inflate overloads produce the root view and pass it to
 * bind. bind resolves the four children in a fixed order and constructs the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_custom_read_list.
 */
public final class ItemCustomReadListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Like the other fields, set once in the constructor; a rebind creates a new instance instead of
   * updating this one.
   */
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores its arguments; the three TextView parameters share a type, so their order must
   * match the fields, as bind's final call does.
   */
  public ItemCustomReadListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore, @NonNull TextView tvCreatedTime, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvCreatedTime = tvCreatedTime;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomReadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomReadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than parent; addView below does
    // the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_custom_read_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomReadListBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // A miss in any lookup breaks out here; the block otherwise ends by returning the finished
    // binding.
    missingId: {
      // Order matters for error reporting: with iv_more and tv_title both absent, only iv_more is
      // named, because the lookups stop at the first miss.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_created_time;
      TextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast requires the bound view to be a LinearLayout; it runs only after all four lookups
      // succeed.
      return new ItemCustomReadListBinding((LinearLayout) rootView, ivMore, tvCreatedTime, tvMessage, tvTitle);
    }
    // Turns the id from the failed step into its readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
