/*
 * Inflates or adopts the fragment_glossary layout and holds typed references to its LinearLayout
 * root, a HorizontalScrollView and eleven other child views. Both inflate overloads end in bind.
 * bind looks up each required id in a fixed order and either builds the binding or throws, naming
 * the first id it cannot find. Once built, an instance never changes; callers reach the views
 * through the public final fields and getRoot.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.HorizontalScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * View binding for R.layout.fragment_glossary.
 */
public final class FragmentGlossaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView b;

  @NonNull
  public final MaterialButton c;

  @NonNull
  public final TextView d;

  @NonNull
  public final ChipGroup e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final ImageView j;

  @NonNull
  public final LinearLayout k;

  @NonNull
  public final View l;

  @NonNull
  public final RecyclerView m;

  @NonNull
  public final TextView n;

  /**
   * Arguments bind by position, not by name: scrollView is declared second among the fields but is
   * the last parameter here, so bind must pass it last.
   */
  public FragmentGlossaryBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull MaterialButton c, @NonNull TextView d, @NonNull ChipGroup e, @NonNull View f, @NonNull View g, @NonNull ImageView j, @NonNull LinearLayout k, @NonNull View l, @NonNull RecyclerView m, @NonNull TextView n, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlossaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlossaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false because LayoutInflater returns the parent, not the inflated view,
    // when it attaches. Passing the parent still lets it build fitting layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_glossary, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlossaryBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the throw. Only
    // when all twelve lookups succeed does control reach the return.
    missingId: {
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      MaterialButton c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ChipGroup e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.j;
      ImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      LinearLayout k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      RecyclerView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException even after every child was found.
      return new FragmentGlossaryBinding((LinearLayout) rootView, b, c, d, e, f, g, j, k, l, m, n, scrollView);
    }
    // getResourceName turns the int id into its full name, e.g.
    // com.dorrinia.tantalk:id/scroll_view, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
