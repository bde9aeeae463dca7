/*
 * Binds the item_read_sections layout, rooted in a LinearLayout, to typed fields. inflate builds
 * the tree and hands it to bind, which looks up R.id.b and then R.id.c. The binding is constructed
 * only when both are found; otherwise bind throws a NullPointerException naming the id that
 * failed.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_read_sections.
 */
public final class ItemReadSectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final TextView c;

  /**
   * Stores the three references as given; bind is the path that ensures none of them is null.
   */
  public ItemReadSectionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView b, @NonNull TextView c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.item_read_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadSectionsBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.b;
      RecyclerView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new ItemReadSectionsBinding((LinearLayout) rootView, b, c);
    }
    // Reached only by a break; if both ids were missing, the first lookup stops the block and only
    // R.id.b is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
