/*
 * Holds direct references to the views of R.layout.fragment_slang, whose root must be a
 * LinearLayout with 25 required child views. The two inflate methods build the view tree and hand
 * it to bind. bind looks up each child by id in a fixed order inside a labeled block. The first
 * lookup that returns null jumps out of the block, and the code after the block turns that id into
 * a resource name and throws. Once built, the binding only stores the views and leaves all reading
 * and changing of them to callers.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for R.layout.fragment_slang.
 */
public final class FragmentSlangBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialButton c;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clFront;

  @NonNull
  public final MaterialButton d;

  @NonNull
  public final MaterialButton e;

  @NonNull
  public final View g;

  @NonNull
  public final View i;

  @NonNull
  public final View j;

  @NonNull
  public final View k;

  @NonNull
  public final ImageView l;

  @NonNull
  public final LinearLayout llBackStars;

  @NonNull
  public final LinearLayout llFrontStars;

  @NonNull
  public final View m;

  @NonNull
  public final RecyclerView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  /**
   * Stores the views as given, in the same order bind finds them. bind is the normal caller and
   * passes only views it has already checked for null.
   */
  public FragmentSlangBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull MaterialButton btnPlay, @NonNull MaterialButton c, @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clFront, @NonNull MaterialButton d, @NonNull MaterialButton e, @NonNull View g, @NonNull View i, @NonNull View j, @NonNull View k, @NonNull ImageView l, @NonNull LinearLayout llBackStars, @NonNull LinearLayout llFrontStars, @NonNull View m, @NonNull RecyclerView p, @NonNull TextView q, @NonNull TextView r, @NonNull TextView s, @NonNull TextView t, @NonNull TextView u, @NonNull TextView v, @NonNull TextView w, @NonNull TextView x, @NonNull TextView y) {
    this.rootView = rootView;
    this.b = b;
    this.btnPlay = btnPlay;
    this.c = c;
    this.clBack = clBack;
    this.clFront = clFront;
    this.d = d;
    this.e = e;
    this.g = g;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.llBackStars = llBackStars;
    this.llFrontStars = llFrontStars;
    this.m = m;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater read layout params from parent,
    // and the addView below attaches the view only when asked. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_slang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSlangBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // When several views are missing, only the first in this lookup order is reported, because the
    // first null breaks out before the later ids are tried.
    missingId: {
      id = R.id.b;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its result is cast to the local's type, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.btn_play;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.c;
      MaterialButton c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.cl_back;
      // clBack and clFront are both required. A layout that drops either one fails here, with
      // cl_back or cl_front in the message, instead of producing a half-filled binding.
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_front;
      ConstraintLayout clFront = ViewBindings.findChildViewById(rootView, id);
      if (clFront == null) {
        break missingId;
      }

      id = R.id.d;
      MaterialButton d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      MaterialButton e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_back_stars;
      // The same rule holds for the two star rows: ll_back_stars and ll_front_stars must both be
      // present.
      LinearLayout llBackStars = ViewBindings.findChildViewById(rootView, id);
      if (llBackStars == null) {
        break missingId;
      }

      id = R.id.ll_front_stars;
      LinearLayout llFrontStars = ViewBindings.findChildViewById(rootView, id);
      if (llFrontStars == null) {
        break missingId;
      }

      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.p;
      RecyclerView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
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
      TextView w = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after every lookup returned a view. The LinearLayout cast throws
      // ClassCastException if rootView is some other kind of view.
      return new FragmentSlangBinding((LinearLayout) rootView, b, btnPlay, c, clBack, clFront, d, e, g, i, j, k, l, llBackStars, llFrontStars, m, p, q, r, s, t, u, v, w, x, y);
    }
    // getResourceName turns the int id into the package:type/entry form. For example, a missing
    // cl_back gives a message ending in id/cl_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
