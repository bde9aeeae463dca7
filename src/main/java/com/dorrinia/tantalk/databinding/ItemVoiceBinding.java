/*
 * Binds the item_voice row, whose LinearLayout root contains a select checkbox, a speaker icon and
 * a voice name text. inflate creates the views from the layout, and bind finds the three children
 * by id, returning a binding only once all of them are present. The public final fields give
 * direct access to these views for the lifetime of the binding.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_voice.
 */
public final class ItemVoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final TextView tvVoiceName;

  public ItemVoiceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect, @NonNull ImageView ivSpeaker, @NonNull TextView tvVoiceName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivSpeaker = ivSpeaker;
    this.tvVoiceName = tvVoiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it solely when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Lookups run cb_select, iv_speaker, tv_voice_name; the first one that returns null breaks
    // out, skipping the rest.
    missingId: {
      id = R.id.cb_select;
      // A view under cb_select that is not a CheckBox fails with ClassCastException here, not with
      // the missing-view exception.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_voice_name;
      TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      // All three children exist; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new ItemVoiceBinding((LinearLayout) rootView, cbSelect, ivSpeaker, tvVoiceName);
    }
    // The id still holds the failed lookup, so its resource name identifies which child view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
