/*
 * Binds the activity_spoken_list layout to typed fields. inflate creates the tree and passes it to
 * bind, which finds place_holder, rv_spoken_list, scroll_view_spoken_list and toolbar in that
 * order. The two includes, place_holder and toolbar, are wrapped in their own binding classes
 * rather than stored as raw views. Binding stops with a NullPointerException naming the first
 * required view not found.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_spoken_list.
 */
public final class ActivitySpokenListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding created from the place_holder view; its own fields are reached through it.
   */
  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView rvSpokenList;

  @NonNull
  public final NestedScrollView scrollViewSpokenList;

  /**
   * Nested binding built from the toolbar view by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivitySpokenListBinding(@NonNull LinearLayout rootView, @NonNull PlaceHolderBinding placeHolder, @NonNull RecyclerView rvSpokenList, @NonNull NestedScrollView scrollViewSpokenList, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
    this.rvSpokenList = rvSpokenList;
    this.scrollViewSpokenList = scrollViewSpokenList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpokenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the returned root is unattached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpokenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told never to attach; a non-null parent still shapes the root's layout
    // parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_spoken_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpokenListBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Labeled block: finishing it returns the binding, and breaking out of it falls through to the
    // throw; the only other exit is an exception from a nested bind call.
    missingId: {
      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      // PlaceHolderBinding.bind runs before rv_spoken_list is searched, so an exception from it
      // hides whether later views are missing.
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      id = R.id.rv_spoken_list;
      RecyclerView rvSpokenList = ViewBindings.findChildViewById(rootView, id);
      if (rvSpokenList == null) {
        break missingId;
      }

      id = R.id.scroll_view_spoken_list;
      NestedScrollView scrollViewSpokenList = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSpokenList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is the last lookup; only after it succeeds is the binding built, with the root
      // cast to LinearLayout.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivitySpokenListBinding((LinearLayout) rootView, binding_placeHolder, rvSpokenList, scrollViewSpokenList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
