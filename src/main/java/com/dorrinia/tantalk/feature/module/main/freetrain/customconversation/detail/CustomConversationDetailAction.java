/*
 * Gathers the custom conversation detail screen's deferred work into one ProducerFunction, with
 * actionId picking what invoke() yields. Case 0 finishes the activity, and case 1 starts the
 * detail load in the view model's scope. Case 2 inflates the detail layout into its binding. Case
 * 3 builds a BaseViewModelFactory from the application and lazyAux's value. Case 4 and the default
 * read the KEY_TOPIC and KEY_SCENE_ID intent extras.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.core.base.BaseViewModelFactory;
import com.dorrinia.tantalk.core.widget.TopBarView;
import com.dorrinia.tantalk.core.widget.VoiceControllerView;
import com.dorrinia.tantalk.databinding.ActivityCustomConversationDetailBinding;
import com.dorrinia.tantalk.databinding.PlaceHolderBinding;

import common.UnitValue;
import functions.ProducerFunction;

public final class CustomConversationDetailAction implements ProducerFunction {
  // Selects which action invoke() performs.
  public final int actionId;
  public final CustomConversationDetailActivity activity;

  public CustomConversationDetailAction(CustomConversationDetailActivity customConversationDetailActivity, int i) {
    this.actionId = i;
    this.activity = customConversationDetailActivity;
  }

  @Override // functions.ProducerFunction
  public final Object invoke() {
    // Returned by the side-effect branches, 0 and 1, which produce no value of their own.
    UnitValue unitValue = UnitValue.INSTANCE;
    // Fallback for an absent intent extra, so cases 4 and the default never return null.
    String str = "";
    CustomConversationDetailActivity customConversationDetailActivity = this.activity;
    switch (this.actionId) {
      case 0:
        int i = CustomConversationDetailActivity.DEFAULT_VALUE;
        customConversationDetailActivity.finish();
        return unitValue;
      case 1:
        int i2 = CustomConversationDetailActivity.DEFAULT_VALUE;
        CustomConversationDetailViewModel customConversationDetailViewModel = (CustomConversationDetailViewModel) customConversationDetailActivity.getViewModel();
        // getClass() throws NullPointerException when getViewModel() returned null, so the load
        // fails before a coroutine is launched.
        customConversationDetailViewModel.getClass();
        // Only schedules LoadDetailCoroutine; invoke() returns Unit at once and the loaded detail
        // arrives later through the view model.
        BaseUtils.launchInViewModelScope(customConversationDetailViewModel, new LoadDetailCoroutine(customConversationDetailViewModel, null));
        return unitValue;
      case 2:
        int i3 = CustomConversationDetailActivity.DEFAULT_VALUE;
        View inflate = customConversationDetailActivity.getLayoutInflater().inflate(R.layout.activity_custom_conversation_detail, (ViewGroup) null, false);
        // Tracks the ID of the view being looked up, so the exception below names the first one
        // missing, e.g. R.id.cv_desc if only that card is gone.
        int i4 = R.id.bottom_card;
        // bottom_card, cv_config, cv_desc, scroll_view_desc and tv_ai_generated_hint are only
        // checked for presence and are not passed to the binding.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_card)) != null) {
          i4 = R.id.bt_start_talking;
          MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_start_talking);
          if (materialButton != null) {
            i4 = R.id.content;
            Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.content);
            if (group != null) {
              i4 = R.id.cv_config;
              if (((CardView) ViewBindings.findChildViewById(inflate, R.id.cv_config)) != null) {
                i4 = R.id.cv_desc;
                if (((CardView) ViewBindings.findChildViewById(inflate, R.id.cv_desc)) != null) {
                  i4 = R.id.place_holder;
                  View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.place_holder);
                  if (findChildViewById != null) {
                    // place_holder is an included layout, so it is wrapped in its own
                    // PlaceHolderBinding rather than stored as a plain view.
                    PlaceHolderBinding bind = PlaceHolderBinding.bind(findChildViewById);
                    i4 = R.id.rv_scene_desc;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_scene_desc);
                    if (recyclerView != null) {
                      i4 = R.id.scroll_view_desc;
                      if (((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view_desc)) != null) {
                        i4 = R.id.top_bar;
                        TopBarView topBarView = (TopBarView) ViewBindings.findChildViewById(inflate, R.id.top_bar);
                        if (topBarView != null) {
                          i4 = R.id.tv_ai_generated_hint;
                          if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ai_generated_hint)) != null) {
                            i4 = R.id.tv_config;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_config);
                            if (textView != null) {
                              i4 = R.id.voice_controller_desc;
                              VoiceControllerView voiceControllerView = (VoiceControllerView) ViewBindings.findChildViewById(inflate, R.id.voice_controller_desc);
                              if (voiceControllerView != null) {
                                // Arguments follow the binding's constructor order: root, start
                                // button, content group, placeholder, scene list, top bar, config
                                // text, voice controller.
                                return new ActivityCustomConversationDetailBinding((ConstraintLayout) inflate, materialButton, group, bind, recyclerView, topBarView, textView, voiceControllerView);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
      case 3:
        int i5 = CustomConversationDetailActivity.DEFAULT_VALUE;
        // Reads lazyAux each time this runs, so the factory gets whatever string that lazy value
        // holds.
        return new BaseViewModelFactory(customConversationDetailActivity.getApplication(), (String) customConversationDetailActivity.lazyAux.getValue());
      case 4:
        int i6 = CustomConversationDetailActivity.DEFAULT_VALUE;
        // getStringExtra returns null when the extra was never put, which the next line turns into
        // the empty fallback.
        String stringExtra = customConversationDetailActivity.getIntent().getStringExtra("KEY_TOPIC");
        return stringExtra != null ? stringExtra : str;
      default:
        int i7 = CustomConversationDetailActivity.DEFAULT_VALUE;
        String stringExtra2 = customConversationDetailActivity.getIntent().getStringExtra("KEY_SCENE_ID");
        return stringExtra2 != null ? stringExtra2 : str;
    }
  }
}
