package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_rtc_rating.
 */
public final class ActivityRtcRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layoutCallDelayRating;

  @NonNull
  public final LinearLayout layoutInteractionExperienceRating;

  @NonNull
  public final LinearLayout layoutNoiseHandlingRating;

  @NonNull
  public final LinearLayout layoutQualityRealismRating;

  @NonNull
  public final LinearLayout layoutRecognitionAccuracyRating;

  @NonNull
  public final LinearLayout layoutSumRating;

  public ActivityRtcRatingBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull Button btnSubmit, @NonNull LinearLayout layoutCallDelayRating, @NonNull LinearLayout layoutInteractionExperienceRating, @NonNull LinearLayout layoutNoiseHandlingRating, @NonNull LinearLayout layoutQualityRealismRating, @NonNull LinearLayout layoutRecognitionAccuracyRating, @NonNull LinearLayout layoutSumRating) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.layoutCallDelayRating = layoutCallDelayRating;
    this.layoutInteractionExperienceRating = layoutInteractionExperienceRating;
    this.layoutNoiseHandlingRating = layoutNoiseHandlingRating;
    this.layoutQualityRealismRating = layoutQualityRealismRating;
    this.layoutRecognitionAccuracyRating = layoutRecognitionAccuracyRating;
    this.layoutSumRating = layoutSumRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtcRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rtc_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtcRatingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_call_delay_rating;
      LinearLayout layoutCallDelayRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallDelayRating == null) {
        break missingId;
      }

      id = R.id.layout_interaction_experience_rating;
      LinearLayout layoutInteractionExperienceRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutInteractionExperienceRating == null) {
        break missingId;
      }

      id = R.id.layout_noise_handling_rating;
      LinearLayout layoutNoiseHandlingRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoiseHandlingRating == null) {
        break missingId;
      }

      id = R.id.layout_quality_realism_rating;
      LinearLayout layoutQualityRealismRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualityRealismRating == null) {
        break missingId;
      }

      id = R.id.layout_recognition_accuracy_rating;
      LinearLayout layoutRecognitionAccuracyRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecognitionAccuracyRating == null) {
        break missingId;
      }

      id = R.id.layout_sum_rating;
      LinearLayout layoutSumRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutSumRating == null) {
        break missingId;
      }

      return new ActivityRtcRatingBinding((LinearLayout) rootView, btnBack, btnSubmit, layoutCallDelayRating, layoutInteractionExperienceRating, layoutNoiseHandlingRating, layoutQualityRealismRating, layoutRecognitionAccuracyRating, layoutSumRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
