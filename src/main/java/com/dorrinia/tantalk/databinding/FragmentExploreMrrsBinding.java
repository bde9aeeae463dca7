/*
 * Binds the fragment_explore_mrrs layout under a LinearLayout root: an included placeholder
 * exposed through its own PlaceHolderBinding, and a RecyclerView. bind finds each child by id and
 * throws a NullPointerException naming the first one absent. inflate builds the tree and delegates
 * to bind.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_explore_mrrs.
 */
public final class FragmentExploreMrrsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding of the included placeholder layout rather than the raw view, so callers
   * reach its children directly.
   */
  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView rvExploreMrrs;

  public FragmentExploreMrrsBinding(@NonNull LinearLayout rootView, @NonNull PlaceHolderBinding placeHolder, @NonNull RecyclerView rvExploreMrrs) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
    this.rvExploreMrrs = rvExploreMrrs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreMrrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreMrrsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_explore_mrrs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreMrrsBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      // The placeholder's own binding is built before rv_explore_mrrs is checked, so an exception
      // from PlaceHolderBinding.bind surfaces ahead of an absent list.
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      id = R.id.rv_explore_mrrs;
      RecyclerView rvExploreMrrs = ViewBindings.findChildViewById(rootView, id);
      if (rvExploreMrrs == null) {
        break missingId;
      }

      return new FragmentExploreMrrsBinding((LinearLayout) rootView, binding_placeHolder, rvExploreMrrs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
