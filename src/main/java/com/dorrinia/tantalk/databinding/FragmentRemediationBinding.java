/*
 * Holds direct references to the views of the remediation screen's layout, so callers can reach
 * each child without looking it up again. An instance comes either from inflate, which builds the
 * layout from resources and then binds it, or from bind, which takes a view tree that is already
 * built. bind looks up every required child by id in a fixed order. It returns an instance only
 * when all of them are found, so every field points at a real view. The root must be a
 * LinearLayout, because bind casts it, and the final fields keep the views that were present at
 * bind time.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.google.android.material.slider.Slider;

/**
 * View binding for R.layout.fragment_remediation.
 */
public final class FragmentRemediationBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts its argument to LinearLayout before storing it
   * here, and getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final MaterialCardView cardRecord;

  @NonNull
  public final MaterialCardView cvRecording;

  @NonNull
  public final EditText etComment;

  /**
   * icDeleteRecording, icPlayRecording and recordingControlView are declared as plain View, so
   * only View methods are available on them without a cast.
   */
  @NonNull
  public final View icDeleteRecording;

  @NonNull
  public final View icPlayRecording;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecording;

  /**
   * Unlike the other fields, this holds a binding object rather than a view: bind finds the
   * included view by R.id.leave_message_layout, passes it to LeaveMessageLayoutBinding.bind and
   * stores the result here.
   */
  @NonNull
  public final LeaveMessageLayoutBinding leaveMessageLayout;

  @NonNull
  public final LinearLayout playbackLayout;

  @NonNull
  public final View recordingControlView;

  @NonNull
  public final LinearProgressIndicator recordingIndicator;

  @NonNull
  public final LinearProgressIndicator recordingProgressIndicator;

  @NonNull
  public final FrameLayout recordingView;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvAccuracyScore;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFluencyScore;

  @NonNull
  public final TextView tvIntegrityScore;

  @NonNull
  public final TextView tvRecordGuidance;

  @NonNull
  public final TextView tvRecordHint;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvStandardScore;

  /**
   * Stores each argument in the field of the same name. Many parameters share a type: nine
   * TextViews run in a row at the end, and there are two LinearProgressIndicators, two
   * MaterialCardViews and three LinearLayouts. Swapping two of them still compiles but binds the
   * wrong view, so the argument order in bind must match this list exactly.
   */
  public FragmentRemediationBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit, @NonNull MaterialCardView cardRecord, @NonNull MaterialCardView cvRecording, @NonNull EditText etComment, @NonNull View icDeleteRecording, @NonNull View icPlayRecording, @NonNull ImageView ivClose, @NonNull ImageView ivPlay, @NonNull ImageView ivRecording, @NonNull LeaveMessageLayoutBinding leaveMessageLayout, @NonNull LinearLayout playbackLayout, @NonNull View recordingControlView, @NonNull LinearProgressIndicator recordingIndicator, @NonNull LinearProgressIndicator recordingProgressIndicator, @NonNull FrameLayout recordingView, @NonNull LinearLayout recordLayout, @NonNull Slider slider, @NonNull TextView tvAccuracyScore, @NonNull TextView tvDuration, @NonNull TextView tvFluencyScore, @NonNull TextView tvIntegrityScore, @NonNull TextView tvRecordGuidance, @NonNull TextView tvRecordHint, @NonNull TextView tvScore, @NonNull TextView tvSentence, @NonNull TextView tvStandardScore) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.cardRecord = cardRecord;
    this.cvRecording = cvRecording;
    this.etComment = etComment;
    this.icDeleteRecording = icDeleteRecording;
    this.icPlayRecording = icPlayRecording;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.ivRecording = ivRecording;
    this.leaveMessageLayout = leaveMessageLayout;
    this.playbackLayout = playbackLayout;
    this.recordingControlView = recordingControlView;
    this.recordingIndicator = recordingIndicator;
    this.recordingProgressIndicator = recordingProgressIndicator;
    this.recordingView = recordingView;
    this.recordLayout = recordLayout;
    this.slider = slider;
    this.tvAccuracyScore = tvAccuracyScore;
    this.tvDuration = tvDuration;
    this.tvFluencyScore = tvFluencyScore;
    this.tvIntegrityScore = tvIntegrityScore;
    this.tvRecordGuidance = tvRecordGuidance;
    this.tvRecordHint = tvRecordHint;
    this.tvScore = tvScore;
    this.tvSentence = tvSentence;
    this.tvStandardScore = tvStandardScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the stored root; no lookup or inflation happens here.
    return rootView;
  }

  @NonNull
  public static FragmentRemediationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout parameters are not resolved
    // against any container, and the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemediationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build root layout
    // parameters that suit that parent. Attaching is done by hand below because inflate returns
    // the parent, not the new root, when it attaches. bind needs the root.
    View root = inflater.inflate(R.layout.fragment_remediation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRemediationBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // The labeled block lets each failed lookup jump with break straight to the error path below
    // the block, while success leaves through the return inside it. The code after the block
    // therefore runs only on failure.
    missingId: {
      id = R.id.bt_submit;
      // findChildViewById searches the children of rootView and returns null when no descendant
      // has this id. If a view is found but is not a Button, the assignment fails with a
      // ClassCastException instead.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.card_record;
      MaterialCardView cardRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardRecord == null) {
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

      id = R.id.ic_delete_recording;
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      // The included layout is first looked up as a plain View, so a missing include is reported
      // as leave_message_layout like any other id.
      id = R.id.leave_message_layout;
      View leaveMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveMessageLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so if LeaveMessageLayoutBinding.bind throws
      // for the included content, the lookups below are never reached.
      LeaveMessageLayoutBinding binding_leaveMessageLayout = LeaveMessageLayoutBinding.bind(leaveMessageLayout);

      id = R.id.playback_layout;
      LinearLayout playbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.recording_control_view;
      View recordingControlView = ViewBindings.findChildViewById(rootView, id);
      if (recordingControlView == null) {
        break missingId;
      }

      id = R.id.recording_indicator;
      LinearProgressIndicator recordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingIndicator == null) {
        break missingId;
      }

      id = R.id.recording_progress_indicator;
      LinearProgressIndicator recordingProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingProgressIndicator == null) {
        break missingId;
      }

      id = R.id.recording_view;
      FrameLayout recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.record_layout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_score;
      TextView tvAccuracyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyScore == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_fluency_score;
      TextView tvFluencyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFluencyScore == null) {
        break missingId;
      }

      id = R.id.tv_integrity_score;
      TextView tvIntegrityScore = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrityScore == null) {
        break missingId;
      }

      id = R.id.tv_record_guidance;
      TextView tvRecordGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordGuidance == null) {
        break missingId;
      }

      id = R.id.tv_record_hint;
      TextView tvRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordHint == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_standard_score;
      TextView tvStandardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardScore == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout. The argument passed for leaveMessageLayout is the nested binding,
      // not the raw view found above.
      return new FragmentRemediationBinding((LinearLayout) rootView, btSubmit, cardRecord, cvRecording, etComment, icDeleteRecording, icPlayRecording, ivClose, ivPlay, ivRecording, binding_leaveMessageLayout, playbackLayout, recordingControlView, recordingIndicator, recordingProgressIndicator, recordingView, recordLayout, slider, tvAccuracyScore, tvDuration, tvFluencyScore, tvIntegrityScore, tvRecordGuidance, tvRecordHint, tvScore, tvSentence, tvStandardScore);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:type/entry
    // form. A missing tv_score, for example, is reported as com.dorrinia.tantalk:id/tv_score
    // rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup failures surface as NullPointerException, so code that recovers from a bad layout
    // must catch that type. Only the first missing id in lookup order is named, even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
