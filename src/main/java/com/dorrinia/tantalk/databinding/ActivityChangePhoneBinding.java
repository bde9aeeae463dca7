/*
 * Inflates the change-phone layout and binds its four required child views and the included
 * toolbar into final fields. Both inflate overloads route through bind. bind looks up each id in
 * turn, wraps the toolbar with ToolbarBinding.bind, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_change_phone.
 */
public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btBind;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Binding of the included toolbar layout rather than its root view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * Parameters mirror bind's lookup order. Nothing is validated, so null or mismatched views are
   * stored as given.
   */
  public ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btBind, @NonNull EditText etPhone, @NonNull EditText etVerifyCode, @NonNull ToolbarBinding toolbar, @NonNull TextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.btBind = btBind;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.toolbar = toolbar;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_bind;
      Button btBind = ViewBindings.findChildViewById(rootView, id);
      if (btBind == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tv_get_verify_code is looked up, so a failure inside the
      // toolbar layout stops bind here with that exception.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded, and the root must itself be a LinearLayout
      // for this cast.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, btBind, etPhone, etVerifyCode, binding_toolbar, tvGetVerifyCode);
    }
    // id still holds the failed lookup, so a layout without et_verify_code, for example, yields a
    // message ending in id/et_verify_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
