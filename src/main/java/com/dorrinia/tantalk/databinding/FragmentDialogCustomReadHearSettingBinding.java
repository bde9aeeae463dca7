/*
 * Binds the fragment_dialog_custom_read_hear_setting layout, a LinearLayout root with four text
 * views. inflate builds the tree and passes it to bind, which finds the four views by id in
 * declaration order. bind returns a binding, or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_dialog_custom_read_hear_setting.
 */
public final class FragmentDialogCustomReadHearSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCollectList;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSpeed;

  public FragmentDialogCustomReadHearSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCollectList, @NonNull TextView tvRetry, @NonNull TextView tvSettings, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.tvCollectList = tvCollectList;
    this.tvRetry = tvRetry;
    this.tvSettings = tvSettings;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCustomReadHearSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCustomReadHearSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout parameters only. When attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_custom_read_hear_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCustomReadHearSettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Example: with tv_collect_list and tv_retry found but tv_settings missing, the third lookup
    // breaks out. tv_speed is never searched, and the message names tv_settings.
    missingId: {
      id = R.id.tv_collect_list;
      TextView tvCollectList = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectList == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentDialogCustomReadHearSettingBinding((LinearLayout) rootView, tvCollectList, tvRetry, tvSettings, tvSpeed);
    }
    // The message uses the resource name rather than the number, so it shows the id as written in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
