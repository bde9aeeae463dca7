/*
 * Binds activity_learn_setting, keeping a lets-go button, a back image, a label text, the
 * ll_content container and a skip text. inflate passes the new root to bind. bind looks up
 * btn_lets_go, iv_back, label, ll_content and tv_skip in that order and throws at the first one
 * that is absent. The fields are final and public, so callers work with the views through them.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_learn_setting: the learning-goal questions (added to ll_content), back or skip, and save.
 */
public final class ActivityLearnSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnLetsGo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView label;

  /**
   * A LinearLayout of its own, separate from rootView; being typed as a ViewGroup subclass lets
   * callers add child views into it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSkip;

  public ActivityLearnSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnLetsGo, @NonNull ImageView ivBack, @NonNull TextView label, @NonNull LinearLayout llContent, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnLetsGo = btnLetsGo;
    this.ivBack = ivBack;
    this.label = label;
    this.llContent = llContent;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so no parent is used for the root's layout
   * params and the root is left unattached.
   */
  @NonNull
  public static ActivityLearnSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_learn_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnSettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // For example, a layout without ll_content reaches the break with id equal to R.id.ll_content,
    // after btn_lets_go, iv_back and label were found.
    missingId: {
      id = R.id.btn_lets_go;
      Button btnLetsGo = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsGo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivityLearnSettingBinding((LinearLayout) rootView, btnLetsGo, ivBack, label, llContent, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
