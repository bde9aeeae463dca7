/*
 * Binds R.layout.item_basics_section, a LinearLayout root with a RecyclerView rv_fundamentals and
 * a TextView tv_title. inflate builds the tree and calls bind. bind fetches rv_fundamentals first,
 * then tv_title, and throws NullPointerException naming the first id found missing. With both
 * views gone, the message names rv_fundamentals.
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
 * View binding for R.layout.item_basics_section.
 */
public final class ItemBasicsSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFundamentals;

  @NonNull
  public final TextView tvTitle;

  public ItemBasicsSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFundamentals, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvFundamentals = rvFundamentals;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only provides layout params. The addView below
    // attaches the root when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_basics_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicsSectionBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.rv_fundamentals;
      // The RecyclerView is only located here. Nothing in this class sets its adapter or layout
      // manager.
      RecyclerView rvFundamentals = ViewBindings.findChildViewById(rootView, id);
      if (rvFundamentals == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast needs a LinearLayout root.
      return new ItemBasicsSectionBinding((LinearLayout) rootView, rvFundamentals, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
