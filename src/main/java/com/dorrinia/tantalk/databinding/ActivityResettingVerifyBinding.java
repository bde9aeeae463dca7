/*
 * Binds the verification step layout: a phone field, a code field, a captcha image, a get-code
 * text, a next-step button and a TopBarView. inflate produces the view tree from the resource and
 * passes it to bind. bind can also be called directly on a tree that already holds these ids. Six
 * ids are resolved one after another, and binding succeeds only if all six exist. Otherwise the
 * first absent one is reported by name in a NullPointerException, and the resulting object holds
 * nothing beyond the final references and the root.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;

/**
 * View binding for R.layout.activity_resetting_verify.
 */
public final class ActivityResettingVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btNextStep;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * The binding stores the reference only; nothing here sets the image.
   */
  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvGetVerifyCode;

  public ActivityResettingVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btNextStep, @NonNull EditText etPhone, @NonNull EditText etVerifyCode, @NonNull ImageView ivCaptcha, @NonNull TopBarView topBar, @NonNull TextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.btNextStep = btNextStep;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivCaptcha = ivCaptcha;
    this.topBar = topBar;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResettingVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with a NullPointerException, so pass a
   * parent whenever attaching.
   */
  @NonNull
  public static ActivityResettingVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resetting_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResettingVerifyBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_next_step;
      Button btNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btNextStep == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      // By this point three lookups have passed. A missing iv_captcha is reported even if later
      // ids such as top_bar are also absent.
      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      return new ActivityResettingVerifyBinding((LinearLayout) rootView, btNextStep, etPhone, etVerifyCode, ivCaptcha, topBar, tvGetVerifyCode);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
