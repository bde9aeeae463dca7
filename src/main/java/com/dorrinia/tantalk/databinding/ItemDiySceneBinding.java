/*
 * Wraps the DIY scene list item, a FrameLayout root that contains a RightMenuLayout. inflate
 * builds the view tree and passes it to bind, which finds the menu by id and throws an error
 * naming the missing view when the lookup fails.
 */
package com.dorrinia.tantalk.databinding;

import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorrinia.tantalk.core.widget.RightMenuLayout;

public final class ItemDiySceneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RightMenuLayout rightMenu;

  public ItemDiySceneBinding(@NonNull FrameLayout root, @NonNull RightMenuLayout rightMenu) {
    this.root = root;
    this.rightMenu = rightMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemDiySceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiySceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout parameters without attaching it. When
    // attachToParent is true, parent must be non-null, or addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_diy_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiySceneBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // The labeled block exits early only when the menu is not found, so any code after it runs
    // only when a view was missing.
    missingId: {
      id = R.id.right_menu;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // no view has it.
      RightMenuLayout rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout.
      return new ItemDiySceneBinding((FrameLayout) rootView, rightMenu);
    }
    // id still holds R.id.right_menu here, so the message names the menu view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
