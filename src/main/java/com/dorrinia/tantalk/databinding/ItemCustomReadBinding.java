/*
 * Binds the item_custom_read layout, whose LinearLayout root carries two child layouts,
 * item_collapsed and item_expanded. Each is exposed as its own binding rather than as a raw view.
 * bind finds each child root by id and immediately delegates to that child's bind. A missing child
 * root is therefore reported here, while a view missing inside either child surfaces as that
 * child's NullPointerException naming the inner id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_custom_read.
 */
public final class ItemCustomReadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both the collapsed and the expanded binding are created on every bind, whatever state the item
   * is displayed in.
   */
  @NonNull
  public final ItemCustomReadCollapsedBinding itemCollapsed;

  @NonNull
  public final ItemCustomReadExpandedBinding itemExpanded;

  public ItemCustomReadBinding(@NonNull LinearLayout rootView, @NonNull ItemCustomReadCollapsedBinding itemCollapsed, @NonNull ItemCustomReadExpandedBinding itemExpanded) {
    this.rootView = rootView;
    this.itemCollapsed = itemCollapsed;
    this.itemExpanded = itemExpanded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomReadBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.item_collapsed;
      View itemCollapsedRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemCollapsedRoot == null) {
        break missingId;
      }
      // The collapsed child is bound before item_expanded is even looked up, so a fault inside the
      // collapsed layout is reported ahead of a missing item_expanded.
      ItemCustomReadCollapsedBinding itemCollapsed = ItemCustomReadCollapsedBinding.bind(itemCollapsedRoot);

      id = R.id.item_expanded;
      View itemExpandedRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandedRoot == null) {
        break missingId;
      }
      ItemCustomReadExpandedBinding itemExpanded = ItemCustomReadExpandedBinding.bind(itemExpandedRoot);

      // Reached only when both child bindings were built; the cast requires the bound view to be a
      // LinearLayout.
      return new ItemCustomReadBinding((LinearLayout) rootView, itemCollapsed, itemExpanded);
    }
    // Only the two lookups in this method jump here; exceptions from the child bind calls
    // propagate past it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
