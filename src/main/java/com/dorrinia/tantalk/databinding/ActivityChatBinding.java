/*
 * Inflates the chat layout and binds its nine required views, four of which are included layouts
 * wrapped by their own binding classes. inflate leads to bind, which finds each id below the root
 * in a fixed order. bind wraps each include as soon as its root is found and ends with a
 * NullPointerException naming the first id that is missing. The finished object keeps only final
 * references for callers to use.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_chat.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind once every child lookup has succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSettings;

  /**
   * This field and the other three Layout...Binding fields each wrap an included layout; reach
   * those views through the nested binding.
   */
  @NonNull
  public final LayoutQuotaBinding layoutQuota;

  @NonNull
  public final LayoutTextInputBinding layoutTextInput;

  @NonNull
  public final LayoutVoiceInputBinding layoutVoiceInput;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * Bound from the id recording_layout, and it sits between rvMessages and tvDisplayText in both
   * the constructor and bind.
   */
  @NonNull
  public final LayoutRecordingBinding recordingLayout;

  @NonNull
  public final TextView tvDisplayText;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are stored exactly as passed. The NonNull annotations are not checked at run time,
   * so a direct caller must supply every view.
   */
  public ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull Button btnSettings, @NonNull LayoutQuotaBinding layoutQuota, @NonNull LayoutTextInputBinding layoutTextInput, @NonNull LayoutVoiceInputBinding layoutVoiceInput, @NonNull RecyclerView rvMessages, @NonNull LayoutRecordingBinding recordingLayout, @NonNull TextView tvDisplayText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSettings = btnSettings;
    this.layoutQuota = layoutQuota;
    this.layoutTextInput = layoutTextInput;
    this.layoutVoiceInput = layoutVoiceInput;
    this.rvMessages = rvMessages;
    this.recordingLayout = recordingLayout;
    this.tvDisplayText = tvDisplayText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the parent only provides LayoutParams. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.layout_quota;
      View layoutQuota = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuota == null) {
        break missingId;
      }
      // Nested binds run in lookup order. If LayoutQuotaBinding.bind throws, the text input, voice
      // input and later ids are never checked.
      LayoutQuotaBinding binding_layoutQuota = LayoutQuotaBinding.bind(layoutQuota);

      id = R.id.layout_text_input;
      View layoutTextInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInput == null) {
        break missingId;
      }
      LayoutTextInputBinding binding_layoutTextInput = LayoutTextInputBinding.bind(layoutTextInput);

      id = R.id.layout_voice_input;
      View layoutVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceInput == null) {
        break missingId;
      }
      LayoutVoiceInputBinding binding_layoutVoiceInput = LayoutVoiceInputBinding.bind(layoutVoiceInput);

      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.recording_layout;
      View recordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }
      // The fourth and last nested bind; the remaining lookups are plain TextViews.
      LayoutRecordingBinding binding_recordingLayout = LayoutRecordingBinding.bind(recordingLayout);

      id = R.id.tv_display_text;
      TextView tvDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups and four nested binds have succeeded.
      return new ActivityChatBinding((LinearLayout) rootView, btnBack, btnSettings, binding_layoutQuota, binding_layoutTextInput, binding_layoutVoiceInput, rvMessages, binding_recordingLayout, tvDisplayText, tvTime);
    }
    // For example, a layout without tv_time reaches here with id equal to R.id.tv_time, so the
    // message ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
