/*
 * Binds the activity_spoken layout: inflate builds the view tree, and bind looks up the three
 * required children by the IDs b, c and d, then stores them with the LinearLayout root. A missing
 * child aborts binding with a NullPointerException that names its ID, so an instance returned by
 * bind or inflate has every field set.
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
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for R.layout.activity_spoken.
 */
public final class ActivitySpokenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout b;

  @NonNull
  public final TopBarView c;

  @NonNull
  public final ViewPager2 d;

  public ActivitySpokenBinding(@NonNull LinearLayout rootView, @NonNull TabLayout b, @NonNull TopBarView c, @NonNull ViewPager2 d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is detached and gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, the code adds the root
    // itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_spoken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpokenBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Lookups run in the order b, c, d; the first one that returns null ends the block, so later
    // IDs are not searched.
    missingId: {
      id = R.id.b;
      TabLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TopBarView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ViewPager2 d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySpokenBinding((LinearLayout) rootView, b, c, d);
    }
    // getResourceName turns the integer ID into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
