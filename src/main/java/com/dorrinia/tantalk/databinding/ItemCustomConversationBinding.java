package com.dorrinia.tantalk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dorrinia.tantalk.core.widget.RightMenuLayout;

/**
 * Holds a conversation row: its FrameLayout root and the RightMenuLayout placed inside it.
 */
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
    return rootView;
  }
}
