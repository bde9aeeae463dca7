/*
 * Binds the fragment_dialog_chat_setting layout: a LinearLayout root with two buttons, two radio
 * groups, three SwitchCompat toggles and two text views. inflate creates the tree, and bind
 * resolves the nine children by id in declaration order, building the binding only when all are
 * present. A missing child stops the search and raises a NullPointerException carrying that
 * child's resource name.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_dialog_chat_setting.
 */
public final class FragmentDialogChatSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVoice;

  @NonNull
  public final RadioGroup rgDialectSetting;

  @NonNull
  public final RadioGroup rgTalkSpeed;

  /**
   * The three switches are held as SwitchCompat, so the layout elements with these ids must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat swAutoBlock;

  @NonNull
  public final SwitchCompat swAutoEnd;

  @NonNull
  public final SwitchCompat swAutoPlay;

  @NonNull
  public final TextView tvDialectHeader;

  @NonNull
  public final TextView tvTalkProfile;

  public FragmentDialogChatSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnVoice, @NonNull RadioGroup rgDialectSetting, @NonNull RadioGroup rgTalkSpeed, @NonNull SwitchCompat swAutoBlock, @NonNull SwitchCompat swAutoEnd, @NonNull SwitchCompat swAutoPlay, @NonNull TextView tvDialectHeader, @NonNull TextView tvTalkProfile) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVoice = btnVoice;
    this.rgDialectSetting = rgDialectSetting;
    this.rgTalkSpeed = rgTalkSpeed;
    this.swAutoBlock = swAutoBlock;
    this.swAutoEnd = swAutoEnd;
    this.swAutoPlay = swAutoPlay;
    this.tvDialectHeader = tvDialectHeader;
    this.tvTalkProfile = tvTalkProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChatSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes the parent supply only layout parameters. The root is
    // added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChatSettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Nine lookups run in field order. For example, if sw_auto_end is absent, the first five
    // succeed and the sixth breaks out. sw_auto_play and both text views are never searched, and
    // the message names sw_auto_end.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      Button btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.rg_dialect_setting;
      RadioGroup rgDialectSetting = ViewBindings.findChildViewById(rootView, id);
      if (rgDialectSetting == null) {
        break missingId;
      }

      id = R.id.rg_talk_speed;
      RadioGroup rgTalkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rgTalkSpeed == null) {
        break missingId;
      }

      // The three switches are checked one after another, so a layout missing several of them
      // reports only the earliest missing one.
      id = R.id.sw_auto_block;
      SwitchCompat swAutoBlock = ViewBindings.findChildViewById(rootView, id);
      if (swAutoBlock == null) {
        break missingId;
      }

      id = R.id.sw_auto_end;
      SwitchCompat swAutoEnd = ViewBindings.findChildViewById(rootView, id);
      if (swAutoEnd == null) {
        break missingId;
      }

      id = R.id.sw_auto_play;
      SwitchCompat swAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (swAutoPlay == null) {
        break missingId;
      }

      id = R.id.tv_dialect_header;
      TextView tvDialectHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDialectHeader == null) {
        break missingId;
      }

      id = R.id.tv_talk_profile;
      TextView tvTalkProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkProfile == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order; the root cast
      // needs a LinearLayout top element.
      return new FragmentDialogChatSettingBinding((LinearLayout) rootView, btnCancel, btnVoice, rgDialectSetting, rgTalkSpeed, swAutoBlock, swAutoEnd, swAutoPlay, tvDialectHeader, tvTalkProfile);
    }
    // The numeric id is turned into its resource name so the message identifies the view. An id
    // these resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
