/*
 * Binds activity_login. It collects twelve child views plus the root: a submit button, two
 * ConstraintLayout forms for auth code and password, a CardView, three EditTexts for auth code,
 * password and phone, an ImageButton, a RadioGroup and three TextViews. bind looks up the twelve
 * ids in the same order as the fields and returns a binding only when all twelve are found. There
 * are no nested bindings, so every field is a plain view.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btLoginSubmit;

  /**
   * clAuthCodeForm and clPasswordForm are separate ConstraintLayout containers. The binding holds
   * both, and nothing here decides which one is shown.
   */
  @NonNull
  public final ConstraintLayout clAuthCodeForm;

  @NonNull
  public final ConstraintLayout clPasswordForm;

  @NonNull
  public final CardView cvLoginSlide;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ibLoginAppleId;

  /**
   * Held as a RadioGroup, so a caller can read the checked child id from it; the binding registers
   * no listener itself.
   */
  @NonNull
  public final RadioGroup rgLoginMethod;

  @NonNull
  public final TextView tvCodeVerify;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Takes thirteen parameters in field order, root first. bind passes them in that same order, so
   * a change to the field list must change both.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btLoginSubmit, @NonNull ConstraintLayout clAuthCodeForm, @NonNull ConstraintLayout clPasswordForm, @NonNull CardView cvLoginSlide, @NonNull EditText etAuthCode, @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageButton ibLoginAppleId, @NonNull RadioGroup rgLoginMethod, @NonNull TextView tvCodeVerify, @NonNull TextView tvForgetPassword, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.btLoginSubmit = btLoginSubmit;
    this.clAuthCodeForm = clAuthCodeForm;
    this.clPasswordForm = clPasswordForm;
    this.cvLoginSlide = cvLoginSlide;
    this.etAuthCode = etAuthCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ibLoginAppleId = ibLoginAppleId;
    this.rgLoginMethod = rgLoginMethod;
    this.tvCodeVerify = tvCodeVerify;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind makes twelve lookups. The root is not looked up by id but cast, so it must be a
   * LinearLayout.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // If several ids are absent, only the first in this order is reported. With et_password and
    // tv_login_title both gone, the break comes at et_password and the later lookups never run.
    missingId: {
      id = R.id.bt_login_submit;
      Button btLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btLoginSubmit == null) {
        break missingId;
      }

      id = R.id.cl_auth_code_form;
      ConstraintLayout clAuthCodeForm = ViewBindings.findChildViewById(rootView, id);
      if (clAuthCodeForm == null) {
        break missingId;
      }

      id = R.id.cl_password_form;
      ConstraintLayout clPasswordForm = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordForm == null) {
        break missingId;
      }

      id = R.id.cv_login_slide;
      CardView cvLoginSlide = ViewBindings.findChildViewById(rootView, id);
      if (cvLoginSlide == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Typed as ImageButton rather than Button, so the view with this id must be an ImageButton
      // or a subclass, or the assignment fails with ClassCastException.
      id = R.id.ib_login_apple_id;
      ImageButton ibLoginAppleId = ViewBindings.findChildViewById(rootView, id);
      if (ibLoginAppleId == null) {
        break missingId;
      }

      id = R.id.rg_login_method;
      RadioGroup rgLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgLoginMethod == null) {
        break missingId;
      }

      id = R.id.tv_code_verify;
      TextView tvCodeVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeVerify == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, btLoginSubmit, clAuthCodeForm, clPasswordForm, cvLoginSlide, etAuthCode, etPassword, etPhone, ibLoginAppleId, rgLoginMethod, tvCodeVerify, tvForgetPassword, tvLoginTitle);
    }
    // Turns the stored id into a readable resource name, so the message says which view is absent
    // instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
