/*
 * Binds the dialog_captcha layout, a LinearLayout root with a Button, an EditText and an
 * ImageView, into one object. bind finds the three children in order and throws on the first
 * missing one. The inflate overloads build the tree and delegate to bind.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.dialog_captcha.
 */
public final class DialogCaptchaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final ImageView ivCaptcha;

  public DialogCaptchaBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull EditText etCaptcha, @NonNull ImageView ivCaptcha) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCaptcha = etCaptcha;
    this.ivCaptcha = ivCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind expects. A non-null
    // parent is required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaBinding bind(@NonNull View rootView) {
    // Holds whichever id was searched last, so the error path reports the view whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      // Needs all three views found and a LinearLayout root; another root type throws
      // ClassCastException.
      return new DialogCaptchaBinding((LinearLayout) rootView, btnConfirm, etCaptcha, ivCaptcha);
    }
    // Example: a layout lacking iv_captcha passes two lookups, and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
