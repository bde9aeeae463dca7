/*
 * Binds activity_glossary_list: a place-holder include, the rv_glossary list and a title bar
 * include. Two of its three fields are nested bindings. bind finds layout_place_holder and
 * title_bar as plain Views and wraps each with PlaceHolderBinding.bind or ToolbarBinding.bind
 * right after finding it. rv_glossary is kept as the RecyclerView itself. An absent id at any step
 * ends bind with a NullPointerException naming that id.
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
 * View binding for R.layout.activity_glossary_list.
 */
public final class ActivityGlossaryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a PlaceHolderBinding over layout_place_holder, so the include's inner views are reached
   * through that nested binding.
   */
  @NonNull
  public final PlaceHolderBinding layoutPlaceHolder;

  @NonNull
  public final RecyclerView rvGlossary;

  @NonNull
  public final ToolbarBinding titleBar;

  public ActivityGlossaryListBinding(@NonNull LinearLayout rootView, @NonNull PlaceHolderBinding layoutPlaceHolder, @NonNull RecyclerView rvGlossary, @NonNull ToolbarBinding titleBar) {
    this.rootView = rootView;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.rvGlossary = rvGlossary;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlossaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlossaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_glossary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlossaryListBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.layout_place_holder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      // The wrapping happens before rv_glossary and title_bar are checked, so
      // PlaceHolderBinding.bind has already run even when a later lookup fails and bind throws.
      PlaceHolderBinding binding_layoutPlaceHolder = PlaceHolderBinding.bind(layoutPlaceHolder);

      id = R.id.rv_glossary;
      RecyclerView rvGlossary = ViewBindings.findChildViewById(rootView, id);
      if (rvGlossary == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ToolbarBinding binding_titleBar = ToolbarBinding.bind(titleBar);

      return new ActivityGlossaryListBinding((LinearLayout) rootView, binding_layoutPlaceHolder, rvGlossary, binding_titleBar);
    }
    // If layout_place_holder and rv_glossary are found but title_bar is not, id is R.id.title_bar
    // here and the message ends in its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
