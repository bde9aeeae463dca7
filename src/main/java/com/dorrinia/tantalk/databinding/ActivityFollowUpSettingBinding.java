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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_follow_up_setting.
 */
public final class ActivityFollowUpSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final RadioGroup rgAccent;

  @NonNull
  public final SwitchCompat switchAutoBlock;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityFollowUpSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btSure, @NonNull RadioGroup rgAccent, @NonNull SwitchCompat switchAutoBlock, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.rgAccent = rgAccent;
    this.switchAutoBlock = switchAutoBlock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowUpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUpSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_follow_up_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowUpSettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.rg_accent;
      RadioGroup rgAccent = ViewBindings.findChildViewById(rootView, id);
      if (rgAccent == null) {
        break missingId;
      }

      id = R.id.switch_auto_block;
      SwitchCompat switchAutoBlock = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBlock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityFollowUpSettingBinding((LinearLayout) rootView, btSure, rgAccent, switchAutoBlock, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
