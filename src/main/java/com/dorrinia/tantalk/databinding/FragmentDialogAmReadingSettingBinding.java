/*
 * Binds the fragment_dialog_am_reading_setting layout: a LinearLayout root holding two buttons,
 * two radio groups and two text views. inflate builds the tree and calls bind, which looks up the
 * six children in declaration order and returns a binding holding all of them. The first absent id
 * ends the search and is reported by name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_dialog_am_reading_setting.
 */
public final class FragmentDialogAmReadingSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEnterWord;

  @NonNull
  public final Button btnSwitchVoice;

  /**
   * Only the RadioGroup containers are bound, not their individual radio buttons, so a choice is
   * read through the group.
   */
  @NonNull
  public final RadioGroup rgDictDialect;

  @NonNull
  public final RadioGroup rgSpeed;

  @NonNull
  public final TextView tvEvaluationStandard;

  @NonNull
  public final TextView tvVoiceName;

  public FragmentDialogAmReadingSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnterWord, @NonNull Button btnSwitchVoice, @NonNull RadioGroup rgDictDialect, @NonNull RadioGroup rgSpeed, @NonNull TextView tvEvaluationStandard, @NonNull TextView tvVoiceName) {
    this.rootView = rootView;
    this.btnEnterWord = btnEnterWord;
    this.btnSwitchVoice = btnSwitchVoice;
    this.rgDictDialect = rgDictDialect;
    this.rgSpeed = rgSpeed;
    this.tvEvaluationStandard = tvEvaluationStandard;
    this.tvVoiceName = tvVoiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAmReadingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAmReadingSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters only. A true attachToParent adds the root afterwards and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_am_reading_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAmReadingSettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Example: if rg_speed is missing, both buttons and rg_dict_dialect are found, and the fourth
    // lookup breaks out. The two text views are never searched, and the message names rg_speed.
    missingId: {
      id = R.id.btn_enter_word;
      Button btnEnterWord = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterWord == null) {
        break missingId;
      }

      id = R.id.btn_switch_voice;
      Button btnSwitchVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchVoice == null) {
        break missingId;
      }

      id = R.id.rg_dict_dialect;
      RadioGroup rgDictDialect = ViewBindings.findChildViewById(rootView, id);
      if (rgDictDialect == null) {
        break missingId;
      }

      id = R.id.rg_speed;
      RadioGroup rgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_standard;
      TextView tvEvaluationStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationStandard == null) {
        break missingId;
      }

      id = R.id.tv_voice_name;
      TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentDialogAmReadingSettingBinding((LinearLayout) rootView, btnEnterWord, btnSwitchVoice, rgDictDialect, rgSpeed, tvEvaluationStandard, tvVoiceName);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
