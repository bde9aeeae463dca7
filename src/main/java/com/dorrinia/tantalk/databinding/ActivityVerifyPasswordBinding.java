/*
 * Binds the activity_verify_password layout: a Button, an EditText, the toolbar include as a
 * ToolbarBinding and a TextView under a LinearLayout root. inflate creates the tree and hands it
 * to bind, which searches bt_action, et_pwd, toolbar and tv_phone in that order. bind builds the
 * instance only when all four are present; otherwise a NullPointerException names the first absent
 * ID.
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
 * View binding for R.layout.activity_verify_password.
 */
public final class ActivityVerifyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final EditText etPwd;

  /**
   * Nested binding produced by ToolbarBinding.bind from the toolbar view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvPhone;

  public ActivityVerifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btAction, @NonNull EditText etPwd, @NonNull ToolbarBinding toolbar, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.etPwd = etPwd;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attaching is done with addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPasswordBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Leaving this labeled block early leads straight to the throw; completing it returns the
    // binding.
    missingId: {
      id = R.id.bt_action;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before tv_phone is searched, so an exception from it ends bind first.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityVerifyPasswordBinding((LinearLayout) rootView, btAction, etPwd, binding_toolbar, tvPhone);
    }
    // Example: a layout lacking et_pwd stops on the second lookup, leaves id at R.id.et_pwd, and
    // never searches toolbar or tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
