/*
 * Binds the fragment_phonics tree, a ConstraintLayout root and the RecyclerView found under it by
 * R.id.phonics_list. Every path ends in bind, so the list lookup and its missing-id
 * NullPointerException apply whether the caller inflates or binds an existing view.
 */
package com.dorrinia.tantalk.databinding;

import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPhonicsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView phonicsList;

  public FragmentPhonicsBinding(ConstraintLayout rootView,
      RecyclerView phonicsList) {
    this.rootView = rootView;
    this.phonicsList = phonicsList;
  }

  @Override
  public final View getRoot() {
    // Returns the root typed as View; callers that need the ConstraintLayout read the public
    // rootView field.
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phonics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.phonics_list;
      // The generic return type is inferred from this assignment, so a view with this id that is
      // not a RecyclerView throws ClassCastException rather than the missing-id error.
      RecyclerView phonicsList = ViewBindings.findChildViewById(rootView, id);
      if (phonicsList == null) {
        break missingId;
      }

      return new FragmentPhonicsBinding((ConstraintLayout) rootView, phonicsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
