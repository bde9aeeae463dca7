/*
 * Binds item_custom_conversation, a FrameLayout root and a RightMenuLayout found below it by
 * R.id.right_menu. Inflation always finishes in bind, so the menu is checked on every path. A
 * missing menu is reported by resource name in a NullPointerException.
 */
package com.dorrinia.tantalk.databinding;

import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dorrinia.tantalk.core.widget.RightMenuLayout;

public final class ItemCustomConversationBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RightMenuLayout rightMenu;

  public ItemCustomConversationBinding(FrameLayout rootView,
      RightMenuLayout rightMenu) {
    this.rootView = rootView;
    this.rightMenu = rightMenu;
  }

  @Override
  public final View getRoot() {
    // Typed as View; the FrameLayout itself is on rootView.
    return rootView;
  }

  @NonNull
  public static ItemCustomConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomConversationBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.right_menu;
      // The search covers descendants of the root's children, so the menu need not be a direct
      // child.
      RightMenuLayout rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ItemCustomConversationBinding((FrameLayout) rootView, rightMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
