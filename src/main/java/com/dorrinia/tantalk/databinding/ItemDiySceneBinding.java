package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorrinia.tantalk.core.widget.RightMenuLayout;

/**
 * View binding for a scene list item; the root FrameLayout holds a RightMenuLayout.
 */
public final class ItemDiySceneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RightMenuLayout rightMenu;

  public ItemDiySceneBinding(@NonNull FrameLayout root, @NonNull RightMenuLayout rightMenu) {
    this.root = root;
    this.rightMenu = rightMenu;
  }

  /**
   * Returns the FrameLayout root passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
