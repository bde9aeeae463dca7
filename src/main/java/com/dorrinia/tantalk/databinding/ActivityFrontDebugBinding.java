/*
 * Binds activity_front_debug: a confirm button, an input EditText and a toolbar include. bind
 * looks up btn_confirm, et_input and then toolbar, breaking out at the first one that is absent.
 * The toolbar view is wrapped in ToolbarBinding only inside the constructor call, after every
 * lookup has passed. Fields are final and set once, so the binding stays tied to the view tree it
 * was built from.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_front_debug.
 */
public final class ActivityFrontDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etInput;

  /**
   * A nested binding rather than a View, built from the view with id toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityFrontDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull EditText etInput, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params for the root, and the
   * root is not attached anywhere.
   */
  @NonNull
  public static ActivityFrontDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrontDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_front_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrontDebugBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // ToolbarBinding.bind runs only here, after all three lookups have succeeded.
      return new ActivityFrontDebugBinding((LinearLayout) rootView, btnConfirm, etInput, ToolbarBinding.bind(toolbar));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
