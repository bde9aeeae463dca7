/*
 * Binds the fragment_alert_domain layout, a LinearLayout root with two Buttons, an EditText and
 * two TextViews, into one object. bind looks the five children up in a fixed order and either
 * returns a fully populated binding or throws, naming the first id it could not find. The inflate
 * overloads only create the tree and delegate to bind.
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
 * View binding for R.layout.fragment_alert_domain.
 */
public final class FragmentAlertDomainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btFormalEnvironment;

  @NonNull
  public final Button btTestEnvironment;

  @NonNull
  public final EditText etHost;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvCancel;

  /**
   * Takes views in bind's lookup order and checks none of them.
   */
  public FragmentAlertDomainBinding(@NonNull LinearLayout rootView, @NonNull Button btFormalEnvironment, @NonNull Button btTestEnvironment, @NonNull EditText etHost, @NonNull TextView tvAlert, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btFormalEnvironment = btFormalEnvironment;
    this.btTestEnvironment = btTestEnvironment;
    this.etHost = etHost;
    this.tvAlert = tvAlert;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDomainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. Attaching happens afterwards, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_alert_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDomainBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_formal_environment;
      // findChildViewById searches below rootView only and returns null for a root that is not a
      // ViewGroup, ending binding here.
      Button btFormalEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (btFormalEnvironment == null) {
        break missingId;
      }

      id = R.id.bt_test_environment;
      Button btTestEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (btTestEnvironment == null) {
        break missingId;
      }

      id = R.id.et_host;
      EditText etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Only reached with all five views found; the cast needs a LinearLayout root, and any other
      // root type throws ClassCastException.
      return new FragmentAlertDomainBinding((LinearLayout) rootView, btFormalEnvironment, btTestEnvironment, etHost, tvAlert, tvCancel);
    }
    // Example: a layout missing only tv_cancel passes four lookups, and the message names
    // tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
