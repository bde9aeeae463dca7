/*
 * Binds the dialog_input layout, a LinearLayout root with a TextView, an EditText and a Button,
 * into one object. bind resolves the three children in order and throws on the first missing one.
 * The inflate overloads build the view tree and delegate to bind.
 */
package com.dorrinia.tantalk.databinding;

import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the input dialog: title, text field and confirm button.
 */
public final class DialogInputBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvTitle;

  public final EditText etInput;

  public final Button tvConfirm;

  /**
   * Accepts the views without checks; bind is the path that ensures they exist.
   */
  public DialogInputBinding(LinearLayout rootView, TextView tvTitle, EditText etInput, Button tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etInput = etInput;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root itself; a true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the cast needs the layout's root to be a
      // LinearLayout.
      return new DialogInputBinding((LinearLayout) rootView, tvTitle, etInput, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
