/*
 * Binds the voice input layout: a LinearLayout root with a keyboard button, a record button and a
 * recordView typed only as View. inflate creates the tree from R.layout.layout_voice_input, and
 * bind checks the three ids under the root, returning the binding or throwing for the first one
 * missing.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.layout_voice_input.
 */
public final class LayoutVoiceInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnKeyboard;

  @NonNull
  public final Button btnRecord;

  /**
   * Typed as plain View, so callers need a cast for anything beyond View's own methods.
   */
  @NonNull
  public final View recordView;

  public LayoutVoiceInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnKeyboard, @NonNull Button btnRecord, @NonNull View recordView) {
    this.rootView = rootView;
    this.btnKeyboard = btnKeyboard;
    this.btnRecord = btnRecord;
    this.recordView = recordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root for bind; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_voice_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceInputBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Lookups run in field order; the first missing id ends the block and is named in the thrown
    // NullPointerException.
    missingId: {
      id = R.id.btn_keyboard;
      Button btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.record_view;
      View recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      return new LayoutVoiceInputBinding((LinearLayout) rootView, btnKeyboard, btnRecord, recordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
