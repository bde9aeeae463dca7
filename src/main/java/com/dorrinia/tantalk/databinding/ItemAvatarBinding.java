package com.dorrinia.tantalk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds an avatar item: its ConstraintLayout root and the ShapeableImageView that draws the
 * picture.
 */
public final class ItemAvatarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView avatarImage;

  public ItemAvatarBinding(ConstraintLayout rootView,
      ShapeableImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
