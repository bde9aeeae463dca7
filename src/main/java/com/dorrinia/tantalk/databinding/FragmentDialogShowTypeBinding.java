/*
 * Collects the required children of the fragment_dialog_show_type layout under one object,
 * together with its LinearLayout root. Either inflate overload builds the view tree and passes it
 * to bind, and bind can also be called on a tree inflated elsewhere. bind checks each id in turn
 * and throws a NullPointerException naming the first one it cannot find, so a built binding never
 * holds a null field.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for R.layout.fragment_dialog_show_type.
 */
public final class FragmentDialogShowTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final CheckBox e;

  public FragmentDialogShowTypeBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull RecyclerView d, @NonNull CheckBox e) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentDialogShowTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogShowTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while still returning this layout's own root, which bind needs; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_show_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogShowTypeBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      CheckBox e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // Reached only when all three lookups return views; the cast requires the layout's top view
      // to be a LinearLayout.
      return new FragmentDialogShowTypeBinding((LinearLayout) rootView, b, d, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
