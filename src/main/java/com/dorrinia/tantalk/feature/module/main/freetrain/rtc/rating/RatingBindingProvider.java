/*
 * Supplies one of two objects for the rating screen, chosen by kind. Kind 0 gives a view model
 * factory built from the application and the intent's instanceId extra, and any other value
 * inflates the rating layout and binds it. Binding looks up each required child by ID in a fixed
 * order and stops at the first one that is missing, throwing a NullPointerException that names it.
 * The running id variable holds the ID looked up last, which lets the shared throw at the end
 * report whichever root-level view failed.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.rating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseViewModelFactory;
import com.dorrinia.tantalk.databinding.ActivityRtcRatingBinding;
import com.dorrinia.tantalk.databinding.SubLayoutRtcRatingBigBinding;
import com.dorrinia.tantalk.databinding.SubLayoutRtcRatingSmallBinding;

import kotlin.jvm.functions.Function0;

public final class RatingBindingProvider implements Function0 {
    /**
     * A value of 0 selects the view model factory, and every other value selects the view binding.
     */
    public final int kind;
    public final RTCRatingActivity activity;

    public RatingBindingProvider(RTCRatingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RTCRatingActivity rTCRatingActivity = this.activity;
        switch (kind) {
            case 0:
                // getStringExtra yields null when the intent has no instanceId extra, and that
                // null is passed to the factory unchanged.
                return new BaseViewModelFactory(rTCRatingActivity.getApplication(),
                        rTCRatingActivity.getIntent().getStringExtra("instanceId"));
            default: {
                // The layout is inflated with no parent and with attachToRoot false, so the root
                // stays detached until the caller attaches it, for example as the content view.
                View rootView = rTCRatingActivity.getLayoutInflater().inflate(R.layout.activity_rtc_rating, null, false);
                int id = R.id.include_score_call_delay;
                View callDelayView = ViewBindings.findChildViewById(rootView, id);
                // Leaving this labeled block, whether through a failed lookup or through the break
                // below, lands on the shared throw for the ID held in id.
                missingView:
                {
                    if (callDelayView != null) {
                        // Each of the five small score sections is an included layout bound
                        // through its own sub-binding.
                        SubLayoutRtcRatingSmallBinding callDelayBinding = SubLayoutRtcRatingSmallBinding.bind(callDelayView);
                        id = R.id.include_score_interaction_experience;
                        View interactionView = ViewBindings.findChildViewById(rootView, id);
                        if (interactionView != null) {
                            SubLayoutRtcRatingSmallBinding interactionBinding = SubLayoutRtcRatingSmallBinding.bind(interactionView);
                            id = R.id.include_score_noise_handling;
                            View noiseView = ViewBindings.findChildViewById(rootView, id);
                            if (noiseView != null) {
                                SubLayoutRtcRatingSmallBinding noiseBinding = SubLayoutRtcRatingSmallBinding.bind(noiseView);
                                id = R.id.include_score_voice_quality_realism;
                                View voiceQualityView = ViewBindings.findChildViewById(rootView, id);
                                if (voiceQualityView != null) {
                                    SubLayoutRtcRatingSmallBinding voiceQualityBinding = SubLayoutRtcRatingSmallBinding.bind(voiceQualityView);
                                    id = R.id.include_score_voice_recognition_accuracy;
                                    View recognitionView = ViewBindings.findChildViewById(rootView, id);
                                    if (recognitionView != null) {
                                        SubLayoutRtcRatingSmallBinding recognitionBinding = SubLayoutRtcRatingSmallBinding.bind(recognitionView);
                                        id = R.id.include_sum_score;
                                        View sumScoreView = ViewBindings.findChildViewById(rootView, id);
                                        if (sumScoreView != null) {
                                            // The five stars are looked up inside the sum score
                                            // layout rather than the root, and starId tracks them
                                            // apart from id so that the error message names the
                                            // star.
                                            int starId = R.id.ic_star1;
                                            if (ViewBindings.findChildViewById(sumScoreView, starId) != null) {
                                                starId = R.id.ic_star2;
                                                if (ViewBindings.findChildViewById(sumScoreView, starId) != null) {
                                                    starId = R.id.ic_star3;
                                                    if (ViewBindings.findChildViewById(sumScoreView, starId) != null) {
                                                        starId = R.id.ic_star4;
                                                        if (ViewBindings.findChildViewById(sumScoreView, starId) != null) {
                                                            starId = R.id.ic_star5;
                                                            if (ViewBindings.findChildViewById(sumScoreView, starId) != null) {
                                                                // The stars are only checked for presence: the big
                                                                // sub-binding is built from the sum score root
                                                                // alone, which is cast to LinearLayout and so must
                                                                // be one.
                                                                SubLayoutRtcRatingBigBinding sumScoreBinding = new SubLayoutRtcRatingBigBinding((LinearLayout) sumScoreView);
                                                                // The five score text views must also exist, but
                                                                // they are not kept in the binding.
                                                                id = R.id.tv_score_call_delay;
                                                                if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                    id = R.id.tv_score_interaction_experience;
                                                                    if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                        id = R.id.tv_score_noise_handling;
                                                                        if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                            id = R.id.tv_score_vocal_recognition_accuracy;
                                                                            if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                id = R.id.tv_score_voice_quality_realism;
                                                                                if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                    id = R.id.tv_skip;
                                                                                    // Skip and submit are the last two checks, and both
                                                                                    // are kept in the binding.
                                                                                    TextView skipView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (skipView != null) {
                                                                                        id = R.id.tv_submit;
                                                                                        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (submitButton != null) {
                                                                                            // This is reached only when every lookup above has
                                                                                            // found its view, and the root is cast to
                                                                                            // LinearLayout, so the layout's top element must be
                                                                                            // one.
                                                                                            return new ActivityRtcRatingBinding((LinearLayout) rootView,
                                                                                                    callDelayBinding, interactionBinding, noiseBinding,
                                                                                                    voiceQualityBinding, recognitionBinding, sumScoreBinding,
                                                                                                    skipView, submitButton);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // This is reached when all five stars exist but a
                                                                // later root-level view is missing, and id then
                                                                // holds that view's ID; for example, it is
                                                                // R.id.tv_skip if only the skip text is absent.
                                                                break missingView;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // A star is missing inside the sum score layout.
                                            String resourceName = sumScoreView.getResources().getResourceName(starId);
                                            // getResourceName returns a package:type/entry name,
                                            // so a missing third star gives a message ending in
                                            // id/ic_star3.
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if include_score_noise_handling is absent, id was last set to that
                // ID, so the message names it, and the two section bindings already made are
                // discarded.
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
