/*
 * Binds activity_custom_read_hear under a LinearLayout root, exposing twenty-two views found by
 * id. They are ten plain Views, five TextViews, three ImageViews, a MaterialCardView, a
 * RecyclerView and a Slider, plus one included layout held as a PlaceHolderBinding. The inflate
 * overloads build the tree and hand it to bind. bind checks each id in turn, in the order c, then
 * g through y, then f, then z, and throws a NullPointerException naming the first that is absent.
 * Each field name matches the id it is looked up by.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

/**
 * View binding for R.layout.activity_custom_read_hear.
 */
public final class ActivityCustomReadHearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field below holds the view found at the R.id of the same name. Its declared type is what
   * bind assigns, so the layout must use a compatible view class at that id.
   */
  @NonNull
  public final MaterialCardView c;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final ImageView i;

  @NonNull
  public final View j;

  @NonNull
  public final View k;

  @NonNull
  public final ImageView l;

  @NonNull
  public final View m;

  @NonNull
  public final View n;

  @NonNull
  public final ImageView o;

  /**
   * Unlike the other fields, p holds the binding built from the view at R.id.p, not that view.
   */
  @NonNull
  public final PlaceHolderBinding p;

  @NonNull
  public final View q;

  @NonNull
  public final View r;

  @NonNull
  public final RecyclerView s;

  @NonNull
  public final Slider t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final View w;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  /**
   * f is declared, looked up and passed after y rather than in letter order, and the constructor
   * expects it in that position.
   */
  @NonNull
  public final View f;

  @NonNull
  public final TextView z;

  /**
   * The view arguments must be given in exactly this order. Many share the type View or TextView,
   * so a swap still compiles and binds the wrong view.
   */
  public ActivityCustomReadHearBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView c, @NonNull View g, @NonNull View h, @NonNull ImageView i, @NonNull View j, @NonNull View k, @NonNull ImageView l, @NonNull View m, @NonNull View n, @NonNull ImageView o, @NonNull PlaceHolderBinding p, @NonNull View q, @NonNull View r, @NonNull RecyclerView s, @NonNull Slider t, @NonNull TextView u, @NonNull TextView v, @NonNull View w, @NonNull TextView x, @NonNull TextView y, @NonNull View f, @NonNull TextView z) {
    this.rootView = rootView;
    this.c = c;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.f = f;
    this.z = z;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomReadHearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomReadHearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added to it here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.activity_custom_read_hear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomReadHearBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // c is looked up first; if it is missing, the message names c and no other id is checked.
      id = R.id.c;
      MaterialCardView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      ImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      ImageView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      ImageView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }
      // Binding p happens between the lookups of p and q, so anything thrown by
      // PlaceHolderBinding.bind stops bind before q is looked up.
      PlaceHolderBinding binding_p = PlaceHolderBinding.bind(p);

      id = R.id.q;
      View q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      View r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      RecyclerView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      Slider t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.w;
      View w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      // f comes after y here, so a layout missing both f and z reports f.
      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.z;
      TextView z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null. binding_p, not the raw p
      // view, is passed as the eleventh argument after the root.
      return new ActivityCustomReadHearBinding((LinearLayout) rootView, c, g, h, i, j, k, l, m, n, o, binding_p, q, r, s, t, u, v, w, x, y, f, z);
    }
    // For example, if every id up to t is found but u is absent, id equals R.id.u here and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
