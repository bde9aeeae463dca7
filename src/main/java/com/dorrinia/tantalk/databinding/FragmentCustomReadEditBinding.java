/*
 * Binds the fragment_custom_read_edit layout, whose LinearLayout root holds seven required
 * children: views b and c, a SpanPriorityEditText e, an EditText f, a snack-bar container, a
 * length tip view and the snack-bar text. inflate builds the tree and hands it to bind, which
 * resolves the children in that order. bind fails with a NullPointerException naming the first id
 * not found.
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
import com.dorrinia.tantalk.core.widget.SpanPriorityEditText;

/**
 * View binding for R.layout.fragment_custom_read_edit.
 */
public final class FragmentCustomReadEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * b and c are typed as plain View, so callers get no widget-specific methods on them without a
   * cast.
   */
  @NonNull
  public final View b;

  @NonNull
  public final View c;

  /**
   * The layout element with id e must be a SpanPriorityEditText; a different view type fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final SpanPriorityEditText e;

  @NonNull
  public final EditText f;

  @NonNull
  public final View cvSnackBar;

  @NonNull
  public final View lengthTipView;

  @NonNull
  public final TextView snackBarText;

  public FragmentCustomReadEditBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c, @NonNull SpanPriorityEditText e, @NonNull EditText f, @NonNull View cvSnackBar, @NonNull View lengthTipView, @NonNull TextView snackBarText) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
    this.cvSnackBar = cvSnackBar;
    this.lengthTipView = lengthTipView;
    this.snackBarText = snackBarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomReadEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomReadEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only layout parameters come from parent here. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_read_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomReadEditBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Seven lookups run in field order. For example, if all but length_tip_view exist, the first
    // five succeed, snack_bar_text is never searched, and the message names length_tip_view.
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      SpanPriorityEditText e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      EditText f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.cv_snack_bar;
      View cvSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (cvSnackBar == null) {
        break missingId;
      }

      id = R.id.length_tip_view;
      View lengthTipView = ViewBindings.findChildViewById(rootView, id);
      if (lengthTipView == null) {
        break missingId;
      }

      id = R.id.snack_bar_text;
      TextView snackBarText = ViewBindings.findChildViewById(rootView, id);
      if (snackBarText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentCustomReadEditBinding((LinearLayout) rootView, b, c, e, f, cvSnackBar, lengthTipView, snackBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
