/*
 * Binds the item_free_chat layout: inflate creates it, and bind finds three required children by
 * id in a fixed order. The binding keeps those children and the LinearLayout root in final fields.
 * The first absent id aborts binding with a NullPointerException naming it.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_free_chat.
 */
public final class ItemFreeChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as Button, so any Button subclass under bt_start, such as a MaterialButton, passes the
   * lookup.
   */
  @NonNull
  public final Button btStart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSectionName;

  public ItemFreeChatBinding(@NonNull LinearLayout rootView, @NonNull Button btStart, @NonNull TextView tvName, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.tvName = tvName;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the pairing that never reaches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeChatBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // Order matters only for the error: with both bt_start and tv_name absent, the throw names
      // bt_start, since the block breaks on the first failure.
      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      return new ItemFreeChatBinding((LinearLayout) rootView, btStart, tvName, tvSectionName);
    }
    // Carries the resource name, not the raw integer, so the message points at the layout id that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
