/*
 * Holds typed references to the views of the text input layout: a LinearLayout root, the action
 * row, four MaterialButtons, the message EditText and its TextInputLayout. inflate builds the tree
 * from R.layout.layout_text_input and hands it to bind. bind looks up each required id under the
 * root and either builds the binding or throws, naming the first id it could not find. Callers
 * keep the binding, reach views through its final fields, and use getRoot as the view to attach or
 * show.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.button.MaterialButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for R.layout.layout_text_input.
 */
public final class LayoutTextInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final MaterialButton btnHelp;

  @NonNull
  public final MaterialButton btnOptions;

  @NonNull
  public final MaterialButton btnRecap;

  @NonNull
  public final MaterialButton btnVoice;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextInputLayout tilMessage;

  public LayoutTextInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutActions, @NonNull MaterialButton btnHelp, @NonNull MaterialButton btnOptions, @NonNull MaterialButton btnRecap, @NonNull MaterialButton btnVoice, @NonNull EditText etMessage, @NonNull TextInputLayout tilMessage) {
    this.rootView = rootView;
    this.layoutActions = layoutActions;
    this.btnHelp = btnHelp;
    this.btnOptions = btnOptions;
    this.btnRecap = btnRecap;
    this.btnVoice = btnVoice;
    this.etMessage = etMessage;
    this.tilMessage = tilMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; parent still supplies layout params. With attachToParent true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextInputBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Each lookup breaks out of this block on its first miss, so the code after the block runs
    // only for a missing view; with btn_help and btn_voice both absent, the message names
    // btn_help.
    missingId: {
      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.btn_help;
      MaterialButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_options;
      MaterialButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btn_recap;
      MaterialButton btnRecap = ViewBindings.findChildViewById(rootView, id);
      if (btnRecap == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      MaterialButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.til_message;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
      // even when every child was found.
      return new LayoutTextInputBinding((LinearLayout) rootView, layoutActions, btnHelp, btnOptions, btnRecap, btnVoice, etMessage, tilMessage);
    }
    // getResourceName gives the full name of the id left in id, such as
    // com.dorrinia.tantalk:id/et_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
