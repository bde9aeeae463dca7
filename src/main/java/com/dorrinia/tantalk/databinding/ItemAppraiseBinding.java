/*
 * Binds the item_appraise row, a LinearLayout root with one TextView found by R.id.appraise_text.
 * All inflation passes through bind, which throws a NullPointerException naming that id when the
 * text view is missing.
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

public final class ItemAppraiseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView appraiseText;

  public ItemAppraiseBinding(LinearLayout rootView, TextView appraiseText) {
    this.rootView = rootView;
    this.appraiseText = appraiseText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout parameters; the root
    // is added only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppraiseBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.appraise_text;
      TextView appraiseText = ViewBindings.findChildViewById(rootView, id);
      if (appraiseText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemAppraiseBinding((LinearLayout) rootView, appraiseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
