/*
 * Binds the fragment_corrected_am_reading layout, whose LinearLayout root holds a RecyclerView and
 * an included placeholder. inflate creates the tree, and bind resolves both children by id,
 * wrapping the placeholder view in a PlaceHolderBinding before building the instance.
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
 * View binding for R.layout.fragment_corrected_am_reading.
 */
public final class FragmentCorrectedAmReadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PlaceHolderBinding placeHolder;

  public FragmentCorrectedAmReadingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull PlaceHolderBinding placeHolder) {
    this.rootView = rootView;
    this.list = list;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorrectedAmReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorrectedAmReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null here because it only supplies layout parameters; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_corrected_am_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorrectedAmReadingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // The list is looked up first, then place_holder. id keeps the one being looked up, so the
    // thrown message names whichever was missing first.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      // The placeholder is bound only after it is found. Any exception from
      // PlaceHolderBinding.bind propagates from that call rather than through the missing-view
      // message below.
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      return new FragmentCorrectedAmReadingBinding((LinearLayout) rootView, list, binding_placeHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
