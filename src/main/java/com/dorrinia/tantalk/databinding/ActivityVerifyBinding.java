/*
 * Binds the activity_verify layout to typed fields: a Button, an EditText, a TopBarView and three
 * TextViews under a LinearLayout root. inflate builds the tree and passes it to bind, which finds
 * bt_ensure, et_verify_code, top_bar, tv_can_not_receive_verification_code, tv_get_verify_code and
 * tv_phone in that order. Here top_bar is bound directly as a TopBarView instead of through a
 * nested binding. The first missing ID stops binding with a NullPointerException naming it.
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
import com.dorrinia.tantalk.core.widget.TopBarView;

/**
 * View binding for R.layout.activity_verify.
 */
public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btEnsure;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Held as the TopBarView found under top_bar, not as a nested binding, so its members are used
   * through the view itself.
   */
  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvCanNotReceiveVerificationCode;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Assigns the views as given, with no checks; bind is the path that looks each one up first.
   */
  public ActivityVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btEnsure, @NonNull EditText etVerifyCode, @NonNull TopBarView topBar, @NonNull TextView tvCanNotReceiveVerificationCode, @NonNull TextView tvGetVerifyCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btEnsure = btEnsure;
    this.etVerifyCode = etVerifyCode;
    this.topBar = topBar;
    this.tvCanNotReceiveVerificationCode = tvCanNotReceiveVerificationCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always deferred to addView below; with attachToParent true, a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // A null result from any lookup exits this block at once, skipping all later lookups.
    missingId: {
      id = R.id.bt_ensure;
      Button btEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btEnsure == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // findChildViewById infers its return type, so a view under top_bar that is not a TopBarView
      // fails here with ClassCastException rather than with the missing-view error.
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_can_not_receive_verification_code;
      TextView tvCanNotReceiveVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCanNotReceiveVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityVerifyBinding((LinearLayout) rootView, btEnsure, etVerifyCode, topBar, tvCanNotReceiveVerificationCode, tvGetVerifyCode, tvPhone);
    }
    // Example: if only tv_phone is missing, five lookups succeed, id is R.id.tv_phone, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
