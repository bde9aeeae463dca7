/*
 * Binds activity_custom_conversation_setting, a LinearLayout tree holding an ImageView, a
 * RecyclerView, three TextViews and a LinearLayout container. Both inflate overloads end in bind,
 * which looks up the six ids in order and fails with a NullPointerException on the first absent
 * one. Constructor parameters follow that lookup order, not the order in which the fields are
 * declared.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_custom_conversation_setting.
 */
public final class ActivityCustomConversationSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared first among the view fields, but passed last to the constructor and looked up last in
   * bind.
   */
  @NonNull
  public final LinearLayout llPlayerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  /**
   * Callers constructing this directly must pass llPlayerContainer as the final argument. Swapping
   * two of the TextView arguments would still compile but would bind fields to the wrong views.
   */
  public ActivityCustomConversationSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvSetting, @NonNull TextView tvHelp, @NonNull TextView tvReset, @NonNull TextView tvSave, @NonNull LinearLayout llPlayerContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvSetting = rvSetting;
    this.tvHelp = tvHelp;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.llPlayerContainer = llPlayerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomConversationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomConversationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, because parent.addView is called on it here.
    View root = inflater.inflate(R.layout.activity_custom_conversation_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomConversationSettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_setting;
      RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Checked after the three TextViews, so a layout lacking both tv_save and
      // ll_player_container reports tv_save.
      id = R.id.ll_player_container;
      LinearLayout llPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityCustomConversationSettingBinding((LinearLayout) rootView, ivBack, rvSetting, tvHelp, tvReset, tvSave, llPlayerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
