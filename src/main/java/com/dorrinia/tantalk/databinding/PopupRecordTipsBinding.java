/*
 * Binds the popup_record_tips layout, whose root LinearLayout is the only view kept.
 * inflate(inflater) inflates with no parent and requires a child with id iv_tr before it builds
 * the binding, throwing a NullPointerException with that resource name otherwise. bind and the
 * three-argument inflate only check the root and cast it.
 */
package com.dorrinia.tantalk.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R;

public final class PopupRecordTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupRecordTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRecordTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not turned into layout parameters,
    // so the caller sets them if it needs them.
    View root = inflater.inflate(R.layout.popup_record_tips, null, false);
    int id;
    missingId: {
      id = R.id.iv_tr;
      ImageView ivTr = ViewBindings.findChildViewById(root, id);
      if (ivTr == null) {
        break missingId;
      }

      return new PopupRecordTipsBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupRecordTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_record_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRecordTipsBinding bind(@NonNull View rootView) {
    // Checks the annotated non-null argument at run time, so a null root fails with the message
    // rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PopupRecordTipsBinding((LinearLayout) rootView);
  }
}
