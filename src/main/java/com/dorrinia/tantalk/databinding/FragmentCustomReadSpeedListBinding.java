/*
 * Binds the fragment_custom_read_speed_list layout, a LinearLayout root with a RecyclerView b and
 * a plain View c. inflate creates the tree, and bind finds both children by id. bind returns a
 * binding only when both exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for R.layout.fragment_custom_read_speed_list.
 */
public final class FragmentCustomReadSpeedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final View c;

  public FragmentCustomReadSpeedListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView b, @NonNull View c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomReadSpeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomReadSpeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes parent supply layout parameters only. A true
    // attachToParent then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_read_speed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomReadSpeedListBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // b is looked up before c, so if both are absent the message names b.
    missingId: {
      id = R.id.b;
      // The layout element with id b must be a RecyclerView, or this assignment throws
      // ClassCastException.
      RecyclerView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCustomReadSpeedListBinding((LinearLayout) rootView, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
