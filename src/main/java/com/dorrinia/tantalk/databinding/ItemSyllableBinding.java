/*
 * Binds item_syllable, a LinearLayout root with a phonetic TextView found by R.id.tv_phonetic.
 * Every inflate path ends in bind. bind returns the binding once that view is found, or throws a
 * NullPointerException naming the id.
 */
package com.dorrinia.tantalk.databinding;

import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSyllableBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvPhonetic;

  public ItemSyllableBinding(LinearLayout rootView, TextView tvPhonetic) {
    this.rootView = rootView;
    this.tvPhonetic = tvPhonetic;
  }

  @Override
  public final View getRoot() {
    // Returns the root typed as View; the LinearLayout is on rootView.
    return rootView;
  }

  @NonNull
  public static ItemSyllableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyllableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_syllable, parent, false);
    if (attachToParent) {
      // Happens before bind, so if the lookup fails the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyllableBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.tv_phonetic;
      // Only the root's children and their descendants are searched.
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemSyllableBinding((LinearLayout) rootView, tvPhonetic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
