/*
 * Wraps the inflated fragment_all_record tree so callers reach its placeholder and record list
 * through typed fields instead of repeated lookups. Both inflate overloads inflate the layout
 * without attaching it through the inflater. The three-argument one hands the root to bind, while
 * the one-argument one repeats the lookups itself and also requires the placeholder's button,
 * progress indicator, image and text by id. Each failed lookup ends in a NullPointerException
 * naming the missing resource, so a layout edit that drops or renames an id fails at inflation
 * rather than at first use.
 */
package com.dorrinia.tantalk.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dorrinia.tantalk.R;

public final class FragmentAllRecordBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Nested binding built from views inside this tree, so it and this binding reach the same
   * placeholder widgets.
   */
  public final RecordPlaceHolderBinding placeHolder;

  public final RecyclerView recordList;

  public FragmentAllRecordBinding(ConstraintLayout rootView,
      RecordPlaceHolderBinding placeHolder, RecyclerView recordList) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
    this.recordList = recordList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Builds the nested placeholder binding from five inline lookups instead of calling bind. Both
   * the root and the placeholder must be ConstraintLayouts; a wrong type throws
   * ClassCastException, not the missing-id message.
   */
  public static FragmentAllRecordBinding inflate(LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's own layout parameters are not
    // resolved against any container.
    View root = inflater.inflate(R.layout.fragment_all_record, null, false);
    int id;
    missingId: {
      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(root, id);
      if (placeHolder == null) {
        break missingId;
      }

      // The placeholder's own children are looked up inside the placeholder view
      id = R.id.bt_retry;
      MaterialButton retryButton = ViewBindings.findChildViewById(placeHolder, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.circular_progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(placeHolder, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView placeHolderImage = ViewBindings.findChildViewById(placeHolder, id);
      if (placeHolderImage == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView placeHolderText = ViewBindings.findChildViewById(placeHolder, id);
      if (placeHolderText == null) {
        break missingId;
      }
      RecordPlaceHolderBinding binding_placeHolder = new RecordPlaceHolderBinding(
          (ConstraintLayout) placeHolder, retryButton, progressIndicator, placeHolderImage,
          placeHolderText);

      id = R.id.rv_record;
      RecyclerView recordList = ViewBindings.findChildViewById(root, id);
      if (recordList == null) {
        break missingId;
      }

      return new FragmentAllRecordBinding((ConstraintLayout) root, binding_placeHolder, recordList);
    }
    // Reached only through a break, while id still holds the last id tried; for example, with the
    // retry button absent the message names R.id.bt_retry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAllRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllRecordBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, so rv_record is looked up only
      // after the placeholder binding exists.
      RecordPlaceHolderBinding binding_placeHolder = RecordPlaceHolderBinding.bind(placeHolder);

      id = R.id.rv_record;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      return new FragmentAllRecordBinding((ConstraintLayout) rootView, binding_placeHolder, recordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
