/*
 * Binds R.layout.fragment_visibility, a LinearLayout root with two required TextViews, b_all and
 * b_private. inflate builds the view tree and passes it to bind. bind fetches both children by id
 * and, at the first one missing, throws NullPointerException naming it. Otherwise it returns a
 * binding that holds the root and both views.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_visibility.
 */
public final class FragmentVisibilityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bAll;

  @NonNull
  public final TextView bPrivate;

  public FragmentVisibilityBinding(@NonNull LinearLayout rootView, @NonNull TextView bAll, @NonNull TextView bPrivate) {
    this.rootView = rootView;
    this.bAll = bAll;
    this.bPrivate = bPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisibilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the view is added only by the addView below. A null parent with
    // attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.fragment_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisibilityBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.b_all;
      TextView bAll = ViewBindings.findChildViewById(rootView, id);
      if (bAll == null) {
        break missingId;
      }

      id = R.id.b_private;
      // b_private is looked up only after b_all is found, so if both are missing the message names
      // b_all.
      TextView bPrivate = ViewBindings.findChildViewById(rootView, id);
      if (bPrivate == null) {
        break missingId;
      }

      return new FragmentVisibilityBinding((LinearLayout) rootView, bAll, bPrivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
