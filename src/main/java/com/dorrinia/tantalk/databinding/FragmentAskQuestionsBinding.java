/*
 * Binds the fragment_ask_questions layout into one object holding twelve required views under a
 * LinearLayout root. These include a MaterialCardView, an EditText, a LinearProgressIndicator and
 * several ImageViews and plain Views. The inflate overloads build the tree and pass its root to
 * bind, which resolves the twelve children one by one in a fixed order. Any absent child ends
 * binding with an exception naming it, so an instance either has every field set or is never
 * created.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for R.layout.fragment_ask_questions.
 */
public final class FragmentAskQuestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final MaterialCardView cvRecording;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView foregroundBtn;

  @NonNull
  public final View icDeleteRecording;

  @NonNull
  public final View icPlayRecording;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final View recordingControlView;

  @NonNull
  public final LinearProgressIndicator recordingProgressIndicator;

  @NonNull
  public final View recordingView;

  @NonNull
  public final TextView tvRecordGuidance;

  /**
   * Parameter order follows bind's lookup order. Several parameters share the View or ImageView
   * type, so reordering arguments compiles but binds the wrong views.
   */
  public FragmentAskQuestionsBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit, @NonNull MaterialCardView cvRecording, @NonNull EditText etComment, @NonNull ImageView foregroundBtn, @NonNull View icDeleteRecording, @NonNull View icPlayRecording, @NonNull ImageView ivClose, @NonNull ImageView ivRecording, @NonNull View recordingControlView, @NonNull LinearProgressIndicator recordingProgressIndicator, @NonNull View recordingView, @NonNull TextView tvRecordGuidance) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.cvRecording = cvRecording;
    this.etComment = etComment;
    this.foregroundBtn = foregroundBtn;
    this.icDeleteRecording = icDeleteRecording;
    this.icPlayRecording = icPlayRecording;
    this.ivClose = ivClose;
    this.ivRecording = ivRecording;
    this.recordingControlView = recordingControlView;
    this.recordingProgressIndicator = recordingProgressIndicator;
    this.recordingView = recordingView;
    this.tvRecordGuidance = tvRecordGuidance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs, and
    // parent only supplies layout params. attachToParent true therefore needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_ask_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionsBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // findChildViewById looks below rootView only and returns null for a root that is not a
      // ViewGroup, so such a root fails at this first lookup.
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cv_recording;
      MaterialCardView cvRecording = ViewBindings.findChildViewById(rootView, id);
      if (cvRecording == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.foreground_btn;
      ImageView foregroundBtn = ViewBindings.findChildViewById(rootView, id);
      if (foregroundBtn == null) {
        break missingId;
      }

      id = R.id.ic_delete_recording;
      // icDeleteRecording, icPlayRecording, recordingControlView and recordingView are bound as
      // plain View, so callers get only View methods without a cast.
      View icDeleteRecording = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteRecording == null) {
        break missingId;
      }

      id = R.id.ic_play_recording;
      View icPlayRecording = ViewBindings.findChildViewById(rootView, id);
      if (icPlayRecording == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.recording_control_view;
      View recordingControlView = ViewBindings.findChildViewById(rootView, id);
      if (recordingControlView == null) {
        break missingId;
      }

      id = R.id.recording_progress_indicator;
      // Control reaches this lookup only if all nine earlier ids were found, since each failure
      // breaks out before the next search.
      LinearProgressIndicator recordingProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingProgressIndicator == null) {
        break missingId;
      }

      id = R.id.recording_view;
      View recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.tv_record_guidance;
      TextView tvRecordGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordGuidance == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return views; the cast requires the layout's root to
      // be a LinearLayout, else ClassCastException.
      return new FragmentAskQuestionsBinding((LinearLayout) rootView, btSubmit, cvRecording, etComment, foregroundBtn, icDeleteRecording, icPlayRecording, ivClose, ivRecording, recordingControlView, recordingProgressIndicator, recordingView, tvRecordGuidance);
    }
    // Example: if the first nine views exist but recording_progress_indicator does not, id holds
    // R.id.recording_progress_indicator and the message names it; the last two are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
