/*
 * Binds activity_edit_dict: a back image, a place_holder include wrapped in PlaceHolderBinding,
 * the rv_online_dictionary list and the tv_switch_type text. inflate produces the root, and bind
 * looks up iv_back, place_holder, rv_online_dictionary and tv_switch_type in that order, stopping
 * at the first absent id. The binding is built only after all four are found, so a caller never
 * gets a partly filled instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_edit_dict.
 */
public final class ActivityEditDictBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding over the place_holder view, built inside bind as soon as that view is found
   * and before the later lookups run.
   */
  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView rvOnlineDictionary;

  @NonNull
  public final TextView tvSwitchType;

  public ActivityEditDictBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull PlaceHolderBinding placeHolder, @NonNull RecyclerView rvOnlineDictionary, @NonNull TextView tvSwitchType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.placeHolder = placeHolder;
    this.rvOnlineDictionary = rvOnlineDictionary;
    this.tvSwitchType = tvSwitchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_dict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDictBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Each step sets id before its lookup. If iv_back and place_holder are present but
    // rv_online_dictionary is not, the break leaves id at R.id.rv_online_dictionary and the
    // exception names that view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      // PlaceHolderBinding.bind runs here, between the place_holder lookup and the
      // rv_online_dictionary lookup.
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      id = R.id.rv_online_dictionary;
      RecyclerView rvOnlineDictionary = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineDictionary == null) {
        break missingId;
      }

      id = R.id.tv_switch_type;
      TextView tvSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchType == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditDictBinding((LinearLayout) rootView, ivBack, binding_placeHolder, rvOnlineDictionary, tvSwitchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
