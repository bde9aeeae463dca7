/*
 * Supplies objects for CustomReadSettingDialogFragment on demand, choosing what to build from the
 * action code fixed at construction. Code 0 inflates the settings dialog layout and builds its
 * view binding. Code 1 returns a SettingCheckListener tagged 0, and any other code returns one
 * tagged 1. The binding path looks up each required child view in a fixed order and stops at the
 * first one that is absent, throwing with that view's resource name. The fragment is read only
 * when invoke runs, so its layout inflater must be usable at that point.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorrinia.tantalk.R$id;
import com.dorrinia.tantalk.R$layout;
import com.dorrinia.tantalk.core.widget.SwitchMenuItem;
import com.dorrinia.tantalk.databinding.FragmentDialogCustomReadSettingBinding;

public final class CustomReadSettingBindingProvider implements e9.a_2 {

  @Override
  public final Object invoke() {
    int i = this.action;
    CustomReadSettingDialogFragment customReadSettingDialogFragment = this.dialogFragment;
    switch (i) {
      case 0:
        // Inflating with a null parent and attachToRoot set to false returns the root on its own,
        // without a parent. The later cast to LinearLayout only works if the layout's root is a
        // LinearLayout.
        View view = customReadSettingDialogFragment.getLayoutInflater().inflate(R$layout.fragment_dialog_custom_read_setting, null, false);
        // id is reassigned before each lookup, so when any lookup returns null and control drops
        // out of the nested checks, id still holds the ID of the view that was missing.
        int id = R$id.iv_close;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (shapeableImageView != null) {
          id = R$id.rg_ai_speed;
          RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
          if (radioGroup != null) {
            id = R$id.rg_pronunciation_evaluation;
            RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(view, id);
            if (radioGroup2 != null) {
              id = R$id.rl_pronunciation_evaluation;
              RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
              if (relativeLayout != null) {
                id = R$id.rl_speed;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout2 != null) {
                  id = R$id.rl_voice;
                  RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                  if (relativeLayout3 != null) {
                    id = R$id.switch_hide_english;
                    SwitchMenuItem switchMenuItem = (SwitchMenuItem) ViewBindings.findChildViewById(view, id);
                    if (switchMenuItem != null) {
                      id = R$id.switch_hide_english_reading;
                      SwitchMenuItem switchMenuItem2 = (SwitchMenuItem) ViewBindings.findChildViewById(view, id);
                      if (switchMenuItem2 != null) {
                        id = R$id.tv_clear_read_data;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                          id = R$id.tv_pronunciation_evaluation;
                          TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                          if (textView2 != null) {
                            id = R$id.tv_pronunciation_evaluation_message;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                              id = R$id.tv_title;
                              TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                              if (textView4 != null) {
                                id = R$id.tv_voice_name;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView5 != null) {
                                  // Only the views passed here become fields of the binding.
                                  // rl_pronunciation_evaluation, rl_speed,
                                  // tv_pronunciation_evaluation and tv_title are looked up only to
                                  // require that they exist, and the RelativeLayout passed is the
                                  // rl_voice one.
                                  return new FragmentDialogCustomReadSettingBinding((LinearLayout) view, shapeableImageView, radioGroup, radioGroup2, relativeLayout3, switchMenuItem, switchMenuItem2, textView, textView3, textView5);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached only when a lookup returned null. For example, if rg_ai_speed is absent, the
        // first two checks pass, id is left as R$id.rg_ai_speed, and the exception message names
        // that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      // Codes 1 and the default both build a listener on the same fragment. They differ only in
      // the tag passed, 0 or 1.
      case 1:
        return new SettingCheckListener(customReadSettingDialogFragment, 0);
      default:
        return new SettingCheckListener(customReadSettingDialogFragment, 1);
    }
  }

  /**
   * action is not range-checked. Any value other than 0 or 1 takes the default branch of invoke.
   */
  public CustomReadSettingBindingProvider(CustomReadSettingDialogFragment a, int v) {
    this.action = v;
    this.dialogFragment = a;
  }

  public final int action;
  public final CustomReadSettingDialogFragment dialogFragment;
  
}
