/*
 * Holds references to the RTC rating layout's views: five small rating sub-layouts, one big
 * summary rating sub-layout, a back TextView and a submit MaterialButton. Instances are made only
 * through the public constructor, so whoever builds one must already have every view and
 * sub-binding resolved. The class performs no lookup and no null check of its own.
 */
package com.dorrinia.tantalk.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for R.layout.activity_rtc_rating; RatingBindingProvider inflates the layout and
 * builds it.
 */
public final class ActivityRtcRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The five small ratings share one sub-binding type, so each field is a separate instance of the
   * same sub-layout. Their constructor arguments must follow the order of these fields: all five
   * parameters have the same type, so a swap would compile silently.
   */
  @NonNull
  public final SubLayoutRtcRatingSmallBinding layoutCallDelayRating;

  @NonNull
  public final SubLayoutRtcRatingSmallBinding layoutInteractionExperienceRating;

  @NonNull
  public final SubLayoutRtcRatingSmallBinding layoutNoiseHandlingRating;

  @NonNull
  public final SubLayoutRtcRatingSmallBinding layoutQualityRealismRating;

  @NonNull
  public final SubLayoutRtcRatingSmallBinding layoutRecognitionAccuracyRating;

  @NonNull
  public final SubLayoutRtcRatingBigBinding layoutSumRating;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final MaterialButton btnSubmit;

  public ActivityRtcRatingBinding(@NonNull LinearLayout rootView,
      @NonNull SubLayoutRtcRatingSmallBinding layoutCallDelayRating,
      @NonNull SubLayoutRtcRatingSmallBinding layoutInteractionExperienceRating,
      @NonNull SubLayoutRtcRatingSmallBinding layoutNoiseHandlingRating,
      @NonNull SubLayoutRtcRatingSmallBinding layoutQualityRealismRating,
      @NonNull SubLayoutRtcRatingSmallBinding layoutRecognitionAccuracyRating,
      @NonNull SubLayoutRtcRatingBigBinding layoutSumRating, @NonNull TextView btnBack,
      @NonNull MaterialButton btnSubmit) {
    this.rootView = rootView;
    this.layoutCallDelayRating = layoutCallDelayRating;
    this.layoutInteractionExperienceRating = layoutInteractionExperienceRating;
    this.layoutNoiseHandlingRating = layoutNoiseHandlingRating;
    this.layoutQualityRealismRating = layoutQualityRealismRating;
    this.layoutRecognitionAccuracyRating = layoutRecognitionAccuracyRating;
    this.layoutSumRating = layoutSumRating;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
