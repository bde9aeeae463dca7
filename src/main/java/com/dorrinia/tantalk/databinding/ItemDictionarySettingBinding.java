/*
 * Binds the item_dictionary_setting layout, exposing its LinearLayout root and four children found
 * by id: a plain View, two ImageViews and a TextView. Callers go through either inflate overload,
 * which hands the new root to bind, or call bind on an existing view. bind stops at the first id
 * it cannot find and throws a NullPointerException naming it. It builds the binding only after
 * every lookup succeeds.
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
 * View binding for R.layout.item_dictionary_setting.
 */
public final class ItemDictionarySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared only as View; the lookup is limited to this root's subtree, so the container id also
   * used by item_corrected_am_reading does not clash.
   */
  @NonNull
  public final View container;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDictionary;

  public ItemDictionarySettingBinding(@NonNull LinearLayout rootView, @NonNull View container, @NonNull ImageView ivMove, @NonNull ImageView ivSelect, @NonNull TextView tvDictionary) {
    this.rootView = rootView;
    this.container = container;
    this.ivMove = ivMove;
    this.ivSelect = ivSelect;
    this.tvDictionary = tvDictionary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionarySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionarySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root itself; any attaching is done just below by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dictionary_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionarySettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Each failed lookup breaks out of this block to the error path after it, skipping the
    // constructor call.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_dictionary;
      TextView tvDictionary = ViewBindings.findChildViewById(rootView, id);
      if (tvDictionary == null) {
        break missingId;
      }

      // Reached only with all four children found; the cast requires the bound view to be a
      // LinearLayout.
      return new ItemDictionarySettingBinding((LinearLayout) rootView, container, ivMove, ivSelect, tvDictionary);
    }
    // id still holds the value from the step that failed, so the message names exactly that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
