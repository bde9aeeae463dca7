/*
 * Inflates or wraps the item_chat_user layout and holds twenty typed child views plus the
 * LinearLayout root. These cover the message content, its loading and waiting states, a result
 * area in a ConstraintLayout, and a row of action TextViews with dividers. Both inflate overloads
 * funnel into bind. bind looks up every child in a fixed order and builds the object only if all
 * twenty exist, otherwise it throws naming the first absent ID. The fields are final, so each
 * instance describes one view tree for its whole life.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_chat_user.
 */
public final class ItemChatUserBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; it must be a LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View blurView;

  @NonNull
  public final FrameLayout flDialogBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout evaluateLayout;

  @NonNull
  public final View scoreDivider;

  @NonNull
  public final ImageView retryButton;

  /**
   * The only ConstraintLayout reference, so ConstraintLayout must be on the classpath for this
   * class to load.
   */
  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final View waitingView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvGrammar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPlayRecording;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final View recordingDivider;

  /**
   * Twenty-one references stored without checks; only bind guarantees they are non-null and of the
   * declared types.
   */
  public ItemChatUserBinding(@NonNull LinearLayout rootView, @NonNull View blurView, @NonNull FrameLayout flDialogBox, @NonNull LinearLayout contentLayout, @NonNull LinearLayout evaluateLayout, @NonNull View scoreDivider, @NonNull ImageView retryButton, @NonNull ConstraintLayout resultLayout, @NonNull LinearLayout loadingLayout, @NonNull View waitingView, @NonNull LinearLayout actionLayout, @NonNull TextView tvPlay, @NonNull TextView tvEvaluate, @NonNull TextView tvGrammar, @NonNull TextView tvDetail, @NonNull TextView tvScore, @NonNull TextView tvLoading, @NonNull TextView tvContent, @NonNull TextView tvPlayRecording, @NonNull View actionDivider, @NonNull View recordingDivider) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.flDialogBox = flDialogBox;
    this.contentLayout = contentLayout;
    this.evaluateLayout = evaluateLayout;
    this.scoreDivider = scoreDivider;
    this.retryButton = retryButton;
    this.resultLayout = resultLayout;
    this.loadingLayout = loadingLayout;
    this.waitingView = waitingView;
    this.actionLayout = actionLayout;
    this.tvPlay = tvPlay;
    this.tvEvaluate = tvEvaluate;
    this.tvGrammar = tvGrammar;
    this.tvDetail = tvDetail;
    this.tvScore = tvScore;
    this.tvLoading = tvLoading;
    this.tvContent = tvContent;
    this.tvPlayRecording = tvPlayRecording;
    this.actionDivider = actionDivider;
    this.recordingDivider = recordingDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into LayoutParams until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's root; parent is used only
    // for layout params here.
    View root = inflater.inflate(R.layout.item_chat_user, parent, false);
    // A true flag with a null parent fails on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Twenty lookups run in the order below, and a break from any of them skips the rest and lands
    // at the throw.
    missingId: {
      id = R.id.blur_view;
      // Setting id before each lookup is what lets the thrown message name the view that failed.
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.fl_dialog_box;
      FrameLayout flDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (flDialogBox == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      LinearLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.score_divider;
      View scoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (scoreDivider == null) {
        break missingId;
      }

      id = R.id.retry_button;
      ImageView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.result_layout;
      // Cast to ConstraintLayout at assignment; a different class under result_layout throws
      // ClassCastException here.
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.waiting_view;
      View waitingView = ViewBindings.findChildViewById(rootView, id);
      if (waitingView == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_grammar;
      TextView tvGrammar = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // tv_content is checked late in the sequence, so for example a tree missing both tv_play and
      // tv_content reports tv_play, the earlier lookup.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_play_recording;
      TextView tvPlayRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecording == null) {
        break missingId;
      }

      id = R.id.action_divider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      // Last lookup; only a tree with every earlier ID present gets this far.
      id = R.id.recording_divider;
      View recordingDivider = ViewBindings.findChildViewById(rootView, id);
      if (recordingDivider == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several neighbours
      // share a type and a swap would still compile.
      return new ItemChatUserBinding((LinearLayout) rootView, blurView, flDialogBox, contentLayout, evaluateLayout, scoreDivider, retryButton, resultLayout, loadingLayout, waitingView, actionLayout, tvPlay, tvEvaluate, tvGrammar, tvDetail, tvScore, tvLoading, tvContent, tvPlayRecording, actionDivider, recordingDivider);
    }
    // id holds the first missing ID, converted to its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
