/*
 * Binds the views of the fragment_config_dialog layout: a LinearLayout holding a close icon, a
 * title, a content text and two text-view buttons. inflate builds the tree and hands it to bind,
 * which looks up the five children in a fixed order. bind returns a binding only when all five are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dorrinia.tantalk.databinding;

import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the config dialog: close icon, title, content and the two buttons.
 */
public final class FragmentConfigDialogBinding implements ViewBinding {
  /**
   * getRoot returns this same LinearLayout but typed as View, so callers that need LinearLayout
   * methods read this field directly.
   */
  public final LinearLayout rootView;

  public final ImageView ivClose;

  public final TextView tvTitle;

  public final TextView tvContent;

  public final TextView btnMain;

  public final TextView btnSub;

  public FragmentConfigDialogBinding(LinearLayout rootView, ImageView ivClose, TextView tvTitle, TextView tvContent, TextView btnMain, TextView btnSub) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.btnMain = btnMain;
    this.btnSub = btnSub;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_config_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigDialogBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Lookups run close icon, title, content, main button, then sub button. For example, if only
    // btn_sub is absent, the first four succeed and the exception names btn_sub.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_main;
      TextView btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      TextView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      return new FragmentConfigDialogBinding((LinearLayout) rootView, ivClose, tvTitle, tvContent, btnMain, btnSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
