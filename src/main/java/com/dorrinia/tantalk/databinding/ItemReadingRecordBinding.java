/*
 * Gives typed access to the nine text views of the item_reading_record layout under a LinearLayout
 * root, so a list item can fill them without searching the tree. inflate builds the tree and
 * passes it to bind, which looks up every id in alphabetical order. The binding is built only when
 * all nine are found. The first missing view stops the lookups and raises a NullPointerException
 * naming its id, so later views are not checked in that call.
 */
package com.dorrinia.tantalk.databinding;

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
 * View binding for R.layout.item_reading_record.
 */
public final class ItemReadingRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * All nine fields are TextView; nothing here sets their text, so formatting any value for
   * display falls to the caller.
   */
  @NonNull
  public final TextView tvCorrectionNum;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvReleaseNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvThumbsNum;

  @NonNull
  public final TextView tvUpdateTime;

  public ItemReadingRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCorrectionNum, @NonNull TextView tvDay, @NonNull TextView tvExplanation, @NonNull TextView tvMonth, @NonNull TextView tvReleaseNum, @NonNull TextView tvScore, @NonNull TextView tvSentence, @NonNull TextView tvThumbsNum, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.tvCorrectionNum = tvCorrectionNum;
    this.tvDay = tvDay;
    this.tvExplanation = tvExplanation;
    this.tvMonth = tvMonth;
    this.tvReleaseNum = tvReleaseNum;
    this.tvScore = tvScore;
    this.tvSentence = tvSentence;
    this.tvThumbsNum = tvThumbsNum;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; the addView below is the only attach step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reading_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingRecordBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.tv_correction_num;
      TextView tvCorrectionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectionNum == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_release_num;
      TextView tvReleaseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNum == null) {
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

      id = R.id.tv_thumbs_num;
      TextView tvThumbsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbsNum == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      return new ItemReadingRecordBinding((LinearLayout) rootView, tvCorrectionNum, tvDay, tvExplanation, tvMonth, tvReleaseNum, tvScore, tvSentence, tvThumbsNum, tvUpdateTime);
    }
    // Example: if tv_score is the first view missing, the five lookups before it succeed and id
    // holds R.id.tv_score. tv_sentence, tv_thumbs_num and tv_update_time are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
