/*
 * Binds the fragment_dialog_custom_read_setting layout: a LinearLayout root holding a close icon,
 * a voice container, two radio groups, two SwitchCompat toggles and three text views. inflate
 * creates the tree, and bind looks up the nine children in declaration order, returning a binding
 * only when every one is found. The first missing id stops the search and is reported by name in a
 * NullPointerException, so bind never returns a partial binding.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * View binding for R.layout.fragment_dialog_custom_read_setting.
 */
public final class FragmentDialogCustomReadSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as LinearLayout, so the layout element with id layout_voice must be a LinearLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutVoice;

  @NonNull
  public final RadioGroup rgDialect;

  @NonNull
  public final RadioGroup rgSpeed;

  /**
   * Two separate switches are bound, switch_hide_english and switch_hide_english_reading. Each is
   * found by its own id, so changing either id in the layout breaks only its own lookup.
   */
  @NonNull
  public final SwitchCompat switchHideEnglish;

  @NonNull
  public final SwitchCompat switchHideEnglishReading;

  @NonNull
  public final TextView tvClearScores;

  @NonNull
  public final TextView tvDialectTip;

  @NonNull
  public final TextView tvVoice;

  public FragmentDialogCustomReadSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout layoutVoice, @NonNull RadioGroup rgDialect, @NonNull RadioGroup rgSpeed, @NonNull SwitchCompat switchHideEnglish, @NonNull SwitchCompat switchHideEnglishReading, @NonNull TextView tvClearScores, @NonNull TextView tvDialectTip, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutVoice = layoutVoice;
    this.rgDialect = rgDialect;
    this.rgSpeed = rgSpeed;
    this.switchHideEnglish = switchHideEnglish;
    this.switchHideEnglishReading = switchHideEnglishReading;
    this.tvClearScores = tvClearScores;
    this.tvDialectTip = tvDialectTip;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCustomReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCustomReadSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. A true attachToParent adds the
    // root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_custom_read_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCustomReadSettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Example: if rg_speed is missing, iv_close, layout_voice and rg_dialect are found, and the
    // fourth lookup breaks out. The five remaining views are never searched, and the message names
    // rg_speed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      LinearLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.rg_dialect;
      RadioGroup rgDialect = ViewBindings.findChildViewById(rootView, id);
      if (rgDialect == null) {
        break missingId;
      }

      id = R.id.rg_speed;
      RadioGroup rgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rgSpeed == null) {
        break missingId;
      }

      id = R.id.switch_hide_english;
      SwitchCompat switchHideEnglish = ViewBindings.findChildViewById(rootView, id);
      if (switchHideEnglish == null) {
        break missingId;
      }

      id = R.id.switch_hide_english_reading;
      SwitchCompat switchHideEnglishReading = ViewBindings.findChildViewById(rootView, id);
      if (switchHideEnglishReading == null) {
        break missingId;
      }

      id = R.id.tv_clear_scores;
      TextView tvClearScores = ViewBindings.findChildViewById(rootView, id);
      if (tvClearScores == null) {
        break missingId;
      }

      id = R.id.tv_dialect_tip;
      TextView tvDialectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialectTip == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the nine found views are passed in the constructor's
      // order.
      return new FragmentDialogCustomReadSettingBinding((LinearLayout) rootView, ivClose, layoutVoice, rgDialect, rgSpeed, switchHideEnglish, switchHideEnglishReading, tvClearScores, tvDialectTip, tvVoice);
    }
    // The id left by the last lookup is converted to its resource name. getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
