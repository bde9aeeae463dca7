/*
 * Shows a screen of six star-rating rows for a call, lets the user pick a score in each row, and
 * passes all six scores to the view model on submit. Each row's star container is wrapped in its
 * own StarRatingHolder, built in initRatingHolder before any click listener is attached. Every
 * star click updates that row's holder and then rechecks whether submit may be enabled. The view
 * model gets the instanceId read from the launching intent, and the screen closes once the view
 * model reports a submit status.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.rating

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.blankj.utilcode.util.BarUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.FunctionObserver
import com.dorrinia.tantalk.databinding.ActivityRtcRatingBinding
import app.rating.StarRatingHolder

class RTCRatingActivity : BaseVBActivity<ActivityRtcRatingBinding>() {

    /**
     * There is one holder per rating row. All six are lateinit and are assigned together in
     * initRatingHolder, so reading any of them before initParams runs throws.
     */
    private lateinit var sumRatingHolder: StarRatingHolder
    private lateinit var callDelayRatingHolder: StarRatingHolder
    private lateinit var noiseHandlingRatingHolder: StarRatingHolder
    private lateinit var recognitionAccuracyRatingHolder: StarRatingHolder
    lateinit var interactionExperienceRatingHolder: StarRatingHolder
    private lateinit var qualityRealismRatingHolder: StarRatingHolder

    /**
     * Built lazily on first access, so createBinding and initParams share one binding instance.
     * The cast assumes the provider returns this activity's binding type.
     */
    val binding: ActivityRtcRatingBinding by lazy {
        RatingBindingProvider(this, 1).invoke() as ActivityRtcRatingBinding
    }

    override fun createBinding() = binding

    @get:JvmName("viewModel")
    val viewModel: RTCRatingViewModel by viewModels {
        viewModelFactory {
            initializer {
                RTCRatingViewModel(
                    application,
                    intent.getStringExtra("instanceId").orEmpty()
                )
            }
        }
    }

    override fun getViewModel() = viewModel

    override fun initParams(bundle: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        // Must run before the listeners below, because each listener reads one of the holders.
        initRatingHolder()
        binding.btnBack.setOnClickListener {
            finish()
        }
        // Every child of the row's container gets a listener, so each child view acts as a star of
        // that row.
        binding.layoutSumRating.starContainer.children.forEach { view ->
            view.setOnClickListener {
                sumRatingHolder.onStarClick(it)
                // Rechecked after every click, because a click in any one row can change whether
                // all six rows are rated.
                updateSubmitEnabled()
            }
        }
        binding.layoutCallDelayRating.starContainer.children.forEach { view ->
            view.setOnClickListener {
                callDelayRatingHolder.onStarClick(it)
                updateSubmitEnabled()
            }
        }
        binding.layoutNoiseHandlingRating.starContainer.children.forEach { view ->
            view.setOnClickListener {
                noiseHandlingRatingHolder.onStarClick(it)
                updateSubmitEnabled()
            }
        }
        binding.layoutRecognitionAccuracyRating.starContainer.children.forEach { view ->
            view.setOnClickListener {
                recognitionAccuracyRatingHolder.onStarClick(it)
                updateSubmitEnabled()
            }
        }
        binding.layoutInteractionExperienceRating.starContainer.children.forEach { view ->
            view.setOnClickListener {
                interactionExperienceRatingHolder.onStarClick(view)
                updateSubmitEnabled()
            }
        }
        binding.layoutQualityRealismRating.starContainer.children.forEach { view ->
            view.setOnClickListener {
                qualityRealismRatingHolder.onStarClick(it)
                updateSubmitEnabled()
            }
        }
        // Reads each holder's current rating at click time and passes the ratings by name to the
        // view model, which turns them into the six rating entries.
        binding.btnSubmit.setOnClickListener {
            viewModel.submitRating(
                totalRating = sumRatingHolder.rating,
                latencyRating = callDelayRatingHolder.rating,
                noiseRating = noiseHandlingRatingHolder.rating,
                recognitionAccuracyRating = recognitionAccuracyRatingHolder.rating,
                interactionRating = interactionExperienceRatingHolder.rating,
                toneRealismRating = qualityRealismRatingHolder.rating,
            )
        }

        // The view model posts true only after a successful upload, so a failed submit leaves this
        // screen open for another attempt.
        viewModel.submitStatusLive.observe(this, FunctionObserver<Boolean>({
            finish()
        }))
    }

    /**
     * Binds each holder to the star container of its matching row layout.
     */
    private fun initRatingHolder() {
        sumRatingHolder = StarRatingHolder(binding.layoutSumRating.starContainer)
        callDelayRatingHolder = StarRatingHolder(binding.layoutCallDelayRating.starContainer)
        noiseHandlingRatingHolder = StarRatingHolder(binding.layoutNoiseHandlingRating.starContainer)
        recognitionAccuracyRatingHolder = StarRatingHolder(binding.layoutRecognitionAccuracyRating.starContainer)
        interactionExperienceRatingHolder = StarRatingHolder(binding.layoutInteractionExperienceRating.starContainer)
        qualityRealismRatingHolder = StarRatingHolder(binding.layoutQualityRealismRating.starContainer)
    }

    // Submit is only allowed once every category has a rating
    fun updateSubmitEnabled() {
        // For example, if five rows are rated and one is still at zero, the button stays disabled.
        // The next click that gives that row a rating above zero enables it.
        binding.btnSubmit.isEnabled =
            sumRatingHolder.rating > 0 &&
                    callDelayRatingHolder.rating > 0 &&
                    noiseHandlingRatingHolder.rating > 0 &&
                    recognitionAccuracyRatingHolder.rating > 0 &&
                    interactionExperienceRatingHolder.rating > 0 &&
                    qualityRealismRatingHolder.rating > 0
    }
}
