/*
 * Gives typed access to the card and two text views of the item_phonics layout, so callers use
 * fields instead of searching the view tree. Both inflate overloads build the tree and pass it to
 * bind. bind looks up each required child by id and builds the binding only when all three are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_phonics.
 */
public final class ItemPhonicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvSymbols;

  public ItemPhonicsBinding(@NonNull LinearLayout rootView, @NonNull CardView cvParent, @NonNull TextView tvLetter, @NonNull TextView tvSymbols) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.tvLetter = tvLetter;
    this.tvSymbols = tvSymbols;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonicsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent attaches nothing and leaves the root's layout attributes unresolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach; that step is done by hand below, so parent only
    // supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_phonics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonicsBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.cv_parent;
      CardView cvParent = ViewBindings.findChildViewById(rootView, id);
      if (cvParent == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_symbols;
      TextView tvSymbols = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbols == null) {
        break missingId;
      }

      return new ItemPhonicsBinding((LinearLayout) rootView, cvParent, tvLetter, tvSymbols);
    }
    // Runs only after a break; because of the lookup order, if tv_letter and tv_symbols were both
    // missing, the message names tv_letter as a resource name of the form package:id/tv_letter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
