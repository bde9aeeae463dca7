/*
 * Binds the set-password layout to typed fields for two password inputs, a visibility toggle, a
 * finish MaterialButton and a TopBarView. Its root is a ConstraintLayout rather than the
 * LinearLayout used by most of the other bindings here. inflate inflates the resource and calls
 * bind. bind resolves five ids in order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for R.layout.activity_set_password (the views SetPasswordBindingProvider binds).
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it without a cast, while bind casts the incoming
   * root to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view with id bt_finish must be a MaterialButton, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton btFinish;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvToggleVisibility;

  public ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btFinish,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword, @NonNull TopBarView topBar,
      @NonNull TextView tvToggleVisibility) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.topBar = topBar;
    this.tvToggleVisibility = tvToggleVisibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a non-null parent, the inflater can build layout params for the root even though
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // Checked in the order bt_finish, et_confirm_password, et_password, top_bar,
      // tv_toggle_visibility; the first one absent is the one reported.
      id = R.id.bt_finish;
      MaterialButton btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_toggle_visibility;
      TextView tvToggleVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleVisibility == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, and only after all five lookups
      // have succeeded.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, btFinish, etConfirmPassword, etPassword,
          topBar, tvToggleVisibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
