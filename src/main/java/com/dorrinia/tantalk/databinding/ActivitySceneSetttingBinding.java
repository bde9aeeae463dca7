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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_scene_settting.
 */
public final class ActivitySceneSetttingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSceneSetting;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  public ActivitySceneSetttingBinding(@NonNull LinearLayout rootView, @NonNull CardView bottomCard, @NonNull Button btSave, @NonNull ImageView ivBack, @NonNull RecyclerView rvSceneSetting, @NonNull TextView tvCancel, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.btSave = btSave;
    this.ivBack = ivBack;
    this.rvSceneSetting = rvSceneSetting;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneSetttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSetttingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scene_settting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSetttingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bottom_card;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_scene_setting;
      RecyclerView rvSceneSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSceneSetting == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      return new ActivitySceneSetttingBinding((LinearLayout) rootView, bottomCard, btSave, ivBack, rvSceneSetting, tvCancel, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
