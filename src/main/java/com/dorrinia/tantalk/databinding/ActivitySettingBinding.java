/*
 * Binds the settings layout: a sign-out button, a CardView for storage management, a RadioGroup
 * for the theme choice and an included toolbar. inflate creates the tree and calls bind. bind
 * searches for four ids in order and returns an instance only when all are found; otherwise it
 * throws a NullPointerException with the first missing id's name. The toolbar view is wrapped by
 * ToolbarBinding.bind, so its inner views are reached through the nested binding.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_setting.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSignOut;

  @NonNull
  public final CardView cvStorageSpaceManagement;

  /**
   * Only the group is held; its individual radio buttons have no fields here.
   */
  @NonNull
  public final RadioGroup rgTheme;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btSignOut, @NonNull CardView cvStorageSpaceManagement, @NonNull RadioGroup rgTheme, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btSignOut = btSignOut;
    this.cvStorageSpaceManagement = cvStorageSpaceManagement;
    this.rgTheme = rgTheme;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches. When attaching is asked for, addView does it, so the returned root
    // is always the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_sign_out;
      Button btSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btSignOut == null) {
        break missingId;
      }

      id = R.id.cv_storage_space_management;
      CardView cvStorageSpaceManagement = ViewBindings.findChildViewById(rootView, id);
      if (cvStorageSpaceManagement == null) {
        break missingId;
      }

      id = R.id.rg_theme;
      RadioGroup rgTheme = ViewBindings.findChildViewById(rootView, id);
      if (rgTheme == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because ToolbarBinding.bind, not this class, deals with what the
      // included layout contains.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivitySettingBinding((LinearLayout) rootView, btSignOut, cvStorageSpaceManagement, rgTheme, binding_toolbar);
    }
    // Reached only through a break, and id still holds the value set just before the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
