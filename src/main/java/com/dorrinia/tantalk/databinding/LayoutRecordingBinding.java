/*
 * Binds layout_recording, a LinearLayout root with a WXVoiceButton and a countdown text view.
 * inflate creates the tree from the layout and passes it to bind. bind looks both children up by
 * id, voice_button first, and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.dorrinia.tantalk.databinding;

import com.dorrinia.tantalk.core.widget.WXVoiceButton;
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
 * View binding for R.layout.layout_recording.
 */
public final class LayoutRecordingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WXVoiceButton voiceButton;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Public constructor that only stores the two views; it performs no lookup or type check.
   */
  public LayoutRecordingBinding(@NonNull LinearLayout rootView, @NonNull WXVoiceButton voiceButton, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.voiceButton = voiceButton;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, a non-null parent is
    // needed for addView.
    View root = inflater.inflate(R.layout.layout_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.voice_button;
      // The result is typed WXVoiceButton; another view class under voice_button throws
      // ClassCastException here, not the missing-view exception.
      WXVoiceButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Both views exist; the cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutRecordingBinding((LinearLayout) rootView, voiceButton, tvCountdown);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
