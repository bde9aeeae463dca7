/*
 * Binds item_custom_read_speed, a ConstraintLayout root with a speed TextView found by
 * R.id.speed_text. Both inflate overloads end in bind. bind returns the binding once the text view
 * is found, or otherwise throws a NullPointerException with the resource name of the missing id.
 */
package com.dorrinia.tantalk.databinding;

import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCustomReadSpeedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView speedText;

  public ItemCustomReadSpeedBinding(ConstraintLayout rootView,
      TextView speedText) {
    this.rootView = rootView;
    this.speedText = speedText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomReadSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomReadSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_read_speed, parent, false);
    // Attaching after inflation keeps the returned root as the inflated view, and a null parent
    // with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomReadSpeedBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.speed_text;
      // The view is found among the root's children and their descendants; the root itself is not
      // searched.
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemCustomReadSpeedBinding((ConstraintLayout) rootView, speedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
