/*
 * Holds the call instanceId given by the rating screen and uploads the six category scores through
 * EventTracker as one AiCallRatingList. submitRating runs in the view-model scope: it shows a
 * loading message and then sends the list. On success it sets submitStatus to true, which the
 * screen observes; on failure it only shows a tip. hideLoading runs after either outcome because
 * runCatching keeps the exception inside the coroutine.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.rating

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.eventtracking.EventTracker
import com.dorrinia.tantalk.model.AiCallRatingList

class RTCRatingViewModel @Keep constructor(
    application: Application,
    val instanceId: String
) :
    BaseAndroidViewModel(application) {

    /**
     * 事件追踪
     */
    private val eventTracker: EventTracker = EventTracker()

    /**
     * 提交成功
     */
    private val submitStatus = MutableLiveData<Boolean>()

    /**
     * This is the same object as submitStatus, exposed so the activity can observe it.
     */
    val submitStatusLive = submitStatus

    /**
     * 提交评分
     */
    fun submitRating(
        totalRating: Int,
        latencyRating: Int,
        noiseRating: Int,
        recognitionAccuracyRating: Int,
        interactionRating: Int,
        toneRealismRating: Int
    ) {
        launchInViewModelScope {
            showLoading(message = StringUtils.getString(R.string.label_submitting))
            runCatching {
                // The six entries keep a fixed order and fixed string keys, each paired with one
                // argument. For example, latencyRating 3 becomes the latency entry with value 3.
                eventTracker.sendAiCallRating(
                    instanceId, AiCallRatingList(
                        listOf<AiCallRatingList.RatingType>(
                            AiCallRatingList.RatingType(
                                "total",
                                totalRating
                            ), // 总分
                            AiCallRatingList.RatingType(
                                "latency",
                                latencyRating
                            ), // 通话延迟
                            AiCallRatingList.RatingType(
                                "noise",
                                noiseRating
                            ), // 噪音处理
                            AiCallRatingList.RatingType(
                                "voiceRecognitioAccuracy",
                                recognitionAccuracyRating
                            ), // 语音识别准确度
                            AiCallRatingList.RatingType(
                                "interaction",
                                interactionRating
                            ), // 交互体验（回话速度、打断处理）
                            AiCallRatingList.RatingType(
                                "toneRealism",
                                toneRealismRating
                            ), // 语气自然度（拟人度）
                        )
                    )
                )
            }.onSuccess {
                // Only the success path sets a value, so observers are never told about failures.
                submitStatus.value = true
                showErrorMessage(StringUtils.getString(R.string.label_submit_rating_success_tips))
            }.onFailure {
                showErrorMessage(StringUtils.getString(R.string.label_submit_rating_fail_tips))
            }
            // Placed after the runCatching chain so the loading state is cleared on both success
            // and failure.
            hideLoading()
        }
    }
}
