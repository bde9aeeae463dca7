/*
 * Builds a typed holder for the views of the fragment_basics layout. inflate creates the view
 * tree, and bind looks up each required child by id, wraps the included placeholder in its own
 * PlaceHolderBinding, and stores the results in final fields. Both inflate overloads end in bind.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_basics.
 */
public final class FragmentBasicsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlaceHolderBinding layoutPlaceholder;

  @NonNull
  public final RecyclerView rvList;

  public FragmentBasicsBinding(@NonNull ConstraintLayout rootView, @NonNull PlaceHolderBinding layoutPlaceholder, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.layoutPlaceholder = layoutPlaceholder;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching happens separately below,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_basics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicsBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first view not found. For example, if place_holder is present but rv_fundamentals_section is
    // not, the message names rv_fundamentals_section.
    missingId: {
      id = R.id.place_holder;
      View layoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholder == null) {
        break missingId;
      }
      PlaceHolderBinding binding_layoutPlaceholder = PlaceHolderBinding.bind(layoutPlaceholder);

      id = R.id.rv_fundamentals_section;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentBasicsBinding((ConstraintLayout) rootView, binding_layoutPlaceholder, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
