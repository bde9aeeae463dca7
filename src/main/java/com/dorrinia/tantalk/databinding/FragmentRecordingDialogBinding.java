/*
 * Binds the recording-dialog layout, whose root must be a LinearLayout, to its buttons, text
 * views, two ShapeableImageView icons, a WXVoiceButton and three plain View areas. inflate builds
 * the tree and passes it to bind. bind looks up every required id in alphabetical order and
 * constructs the binding only if none is missing; otherwise it throws a NullPointerException
 * carrying the name of the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.core.widget.WXVoiceButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_recording_dialog.
 */
public final class FragmentRecordingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRecord;

  /**
   * cancel, clear and recordView are plain Views, so any widget class under those ids passes bind.
   */
  @NonNull
  public final View cancel;

  @NonNull
  public final View clear;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ShapeableImageView ivCancelRecording;

  @NonNull
  public final ShapeableImageView ivFinishRecording;

  @NonNull
  public final View recordView;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRecordingCountDown;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTitle;

  /**
   * volumeIndicator is looked up like any other view, and only a view of that class or a subclass
   * under volume_indicator passes the implicit cast in bind.
   */
  @NonNull
  public final WXVoiceButton volumeIndicator;

  /**
   * text, title, tvRecordingCountDown, tvSentence and tvTitle are consecutive TextView parameters,
   * so a reordered call to this constructor still compiles while binding each field to the wrong
   * view.
   */
  public FragmentRecordingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull Button btnRecord, @NonNull View cancel, @NonNull View clear, @NonNull TextView duration, @NonNull ShapeableImageView ivCancelRecording, @NonNull ShapeableImageView ivFinishRecording, @NonNull View recordView, @NonNull Button rightButton, @NonNull TextView text, @NonNull TextView title, @NonNull TextView tvRecordingCountDown, @NonNull TextView tvSentence, @NonNull TextView tvTitle, @NonNull WXVoiceButton volumeIndicator) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRecord = btnRecord;
    this.cancel = cancel;
    this.clear = clear;
    this.duration = duration;
    this.ivCancelRecording = ivCancelRecording;
    this.ivFinishRecording = ivFinishRecording;
    this.recordView = recordView;
    this.rightButton = rightButton;
    this.text = text;
    this.title = title;
    this.tvRecordingCountDown = tvRecordingCountDown;
    this.tvSentence = tvSentence;
    this.tvTitle = tvTitle;
    this.volumeIndicator = volumeIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_recording_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingDialogBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // Each typed lookup also casts: a view under btn_close that is not a Button throws
      // ClassCastException here rather than reaching the null check.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      View clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // Both ShapeableImageView lookups need views of that Material class, or a subclass, under
      // their ids.
      id = R.id.iv_cancel_recording;
      ShapeableImageView ivCancelRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelRecording == null) {
        break missingId;
      }

      id = R.id.iv_finish_recording;
      ShapeableImageView ivFinishRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishRecording == null) {
        break missingId;
      }

      id = R.id.record_view;
      View recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // title and tv_title are different ids bound to title and tvTitle, and both must be present.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_recording_count_down;
      TextView tvRecordingCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingCountDown == null) {
        break missingId;
      }

      // tv_sentence is also an id in the reading-release layout. Lookups stay inside this
      // rootView, so the two layouts do not interfere.
      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.volume_indicator;
      WXVoiceButton volumeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (volumeIndicator == null) {
        break missingId;
      }

      // Reached only after every lookup found a view. The root is cast to LinearLayout, which
      // throws if it is another class.
      return new FragmentRecordingDialogBinding((LinearLayout) rootView, btnClose, btnRecord, cancel, clear, duration, ivCancelRecording, ivFinishRecording, recordView, rightButton, text, title, tvRecordingCountDown, tvSentence, tvTitle, volumeIndicator);
    }
    // e.g. a layout without the countdown text reports
    // com.dorrinia.tantalk:id/tv_recording_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
