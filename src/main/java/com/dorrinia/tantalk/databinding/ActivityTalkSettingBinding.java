package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_talk_setting.
 */
public final class ActivityTalkSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final RadioGroup rgSpeed;

  @NonNull
  public final RecyclerView rvTalkSetting;

  @NonNull
  public final SwitchCompat switchAutoBlock;

  @NonNull
  public final SwitchCompat switchAutoEvaluate;

  @NonNull
  public final SwitchCompat switchAutoPlay;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityTalkSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btSure, @NonNull RadioGroup rgSpeed, @NonNull RecyclerView rvTalkSetting, @NonNull SwitchCompat switchAutoBlock, @NonNull SwitchCompat switchAutoEvaluate, @NonNull SwitchCompat switchAutoPlay, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.rgSpeed = rgSpeed;
    this.rvTalkSetting = rvTalkSetting;
    this.switchAutoBlock = switchAutoBlock;
    this.switchAutoEvaluate = switchAutoEvaluate;
    this.switchAutoPlay = switchAutoPlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_talk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkSettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.rg_speed;
      RadioGroup rgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rgSpeed == null) {
        break missingId;
      }

      id = R.id.rv_talk_setting;
      RecyclerView rvTalkSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvTalkSetting == null) {
        break missingId;
      }

      id = R.id.switch_auto_block;
      SwitchCompat switchAutoBlock = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBlock == null) {
        break missingId;
      }

      id = R.id.switch_auto_evaluate;
      SwitchCompat switchAutoEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoEvaluate == null) {
        break missingId;
      }

      id = R.id.switch_auto_play;
      SwitchCompat switchAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityTalkSettingBinding((LinearLayout) rootView, btSure, rgSpeed, rvTalkSetting, switchAutoBlock, switchAutoEvaluate, switchAutoPlay, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
