/*
 * Binds a layout with two password EditTexts, a visibility toggle text, a reset button and a
 * TopBarView, and exposes them as final fields. inflate builds the layout and delegates to bind.
 * bind looks up five ids in a fixed order and returns only when every one is found. The first
 * absent id is turned into its resource name and thrown as a NullPointerException, so a layout
 * without a required view fails at bind time instead of on first use of a field.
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
 * View binding for R.layout.activity_resetting.
 */
public final class ActivityResettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btReset;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  /**
   * A project widget rather than a framework view; the generic lookup result is cast to TopBarView
   * when it is assigned in bind.
   */
  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvToggleVisibility;

  public ActivityResettingBinding(@NonNull LinearLayout rootView, @NonNull Button btReset, @NonNull EditText etConfirmPassword, @NonNull EditText etPassword, @NonNull TopBarView topBar, @NonNull TextView tvToggleVisibility) {
    this.rootView = rootView;
    this.btReset = btReset;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.topBar = topBar;
    this.tvToggleVisibility = tvToggleVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no layout params from a parent
    // apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // Lookups run in the order bt_reset, et_confirm_password, et_password, top_bar,
      // tv_toggle_visibility. For example, a layout lacking both bt_reset and top_bar reports
      // bt_reset.
      id = R.id.bt_reset;
      Button btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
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

      return new ActivityResettingBinding((LinearLayout) rootView, btReset, etConfirmPassword, etPassword, topBar, tvToggleVisibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
