/*
 * Binds layout_reasoning_detail, a LinearLayout root holding text views for transcription, score
 * and explanation; action views for share, more, audio, error report and detail toggle; two
 * RecyclerViews for score lists; and an included feedback section bound through
 * LayoutReadingInteractionBinding. inflate creates the tree, and bind resolves the eleven children
 * in a fixed order, binding the included section as soon as its root is found. Every field is
 * final and set once, so a binding stays tied to the single view tree it was built from.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.layout_reasoning_detail.
 */
public final class LayoutReasoningDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView buttonAudio;

  @NonNull
  public final TextView buttonReportError;

  @NonNull
  public final TextView buttonToggleDetail;

  @NonNull
  public final TextView explanationText;

  /**
   * A nested binding rather than a View, built from the view found under feedback_section; the
   * section's own children are reached through it.
   */
  @NonNull
  public final LayoutReadingInteractionBinding feedbackSection;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView score;

  @NonNull
  public final RecyclerView scoreBarList;

  @NonNull
  public final RecyclerView scoreList;

  @NonNull
  public final TextView transcription;

  /**
   * Public constructor that only stores the views; it does no lookups, so callers building it
   * directly must pass views from this layout.
   */
  public LayoutReasoningDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnShare, @NonNull TextView buttonAudio, @NonNull TextView buttonReportError, @NonNull TextView buttonToggleDetail, @NonNull TextView explanationText, @NonNull LayoutReadingInteractionBinding feedbackSection, @NonNull ImageView imgMore, @NonNull TextView score, @NonNull RecyclerView scoreBarList, @NonNull RecyclerView scoreList, @NonNull TextView transcription) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.buttonAudio = buttonAudio;
    this.buttonReportError = buttonReportError;
    this.buttonToggleDetail = buttonToggleDetail;
    this.explanationText = explanationText;
    this.feedbackSection = feedbackSection;
    this.imgMore = imgMore;
    this.score = score;
    this.scoreBarList = scoreBarList;
    this.scoreList = scoreList;
    this.transcription = transcription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReasoningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReasoningDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_reasoning_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReasoningDetailBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Lookups follow the constructor's parameter order, and the first null breaks out, so the
    // exception names only the earliest absent view.
    missingId: {
      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.button_audio;
      TextView buttonAudio = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudio == null) {
        break missingId;
      }

      id = R.id.button_report_error;
      TextView buttonReportError = ViewBindings.findChildViewById(rootView, id);
      if (buttonReportError == null) {
        break missingId;
      }

      id = R.id.button_toggle_detail;
      TextView buttonToggleDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleDetail == null) {
        break missingId;
      }

      id = R.id.explanation_text;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.feedback_section;
      // Found as a plain View because only its subtree matters here; the nested bind below
      // searches inside it and can throw for its own absent ids before img_more and the later
      // views are checked.
      View feedbackSection = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSection == null) {
        break missingId;
      }
      LayoutReadingInteractionBinding binding_feedbackSection = LayoutReadingInteractionBinding.bind(feedbackSection);

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_bar_list;
      // Only the view is bound; nothing here sets an adapter on either list.
      RecyclerView scoreBarList = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarList == null) {
        break missingId;
      }

      id = R.id.score_list;
      RecyclerView scoreList = ViewBindings.findChildViewById(rootView, id);
      if (scoreList == null) {
        break missingId;
      }

      id = R.id.transcription;
      TextView transcription = ViewBindings.findChildViewById(rootView, id);
      if (transcription == null) {
        break missingId;
      }

      // All eleven children exist; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new LayoutReasoningDetailBinding((LinearLayout) rootView, btnShare, buttonAudio, buttonReportError, buttonToggleDetail, explanationText, binding_feedbackSection, imgMore, score, scoreBarList, scoreList, transcription);
    }
    // The id still holds the failed lookup, so the message names the view that stopped bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
