/*
 * Inflates the alert-password layout and binds its five required child views, plus the
 * LinearLayout root, into final fields. inflate leads to bind, which checks each id in turn and
 * throws a NullPointerException naming the first one it cannot find; otherwise the constructor
 * just stores what was found.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;

/**
 * View binding for R.layout.activity_alert_pwd.
 */
public final class ActivityAlertPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final TopBarView e;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvToggleVisibility;

  /**
   * Takes the views in the same order bind finds them and stores them without checks.
   */
  public ActivityAlertPwdBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull TopBarView e, @NonNull EditText etConfirmPassword, @NonNull EditText etPassword, @NonNull TextView tvToggleVisibility) {
    this.rootView = rootView;
    this.b = b;
    this.e = e;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.tvToggleVisibility = tvToggleVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, parent must be non-null
    // because the view is added to it directly.
    View root = inflater.inflate(R.layout.activity_alert_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertPwdBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.e;
      TopBarView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      // findChildViewById is generic, so this assignment casts to EditText. A view of another
      // class under this id throws ClassCastException here instead of reaching the null check.
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_toggle_visibility;
      TextView tvToggleVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleVisibility == null) {
        break missingId;
      }

      // The confirm field is passed before the password field, as the constructor expects.
      // Swapping the two would still compile but would fill the wrong fields.
      return new ActivityAlertPwdBinding((LinearLayout) rootView, b, e, etConfirmPassword, etPassword, tvToggleVisibility);
    }
    // Only reached through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
