/*
 * A single callback whose kind field selects one of four behaviours. Kind 0 asks the view model to
 * grant a correction as best, passing a new kind-2 handler as the result callback. Kind 1 asks it
 * to remove a correction, using a separate callback. Kind 2 handles the grant result: it updates
 * the activity and adapter and plays a sound, or it shows a failure message. Any other kind builds
 * and returns a scoring fragment. owner, payload and adapter are typed Any and are cast per kind,
 * so each kind needs specific runtime types or invoke throws ClassCastException.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.os.Bundle
import app.media.AudioPlayerManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseApplication
import com.dorrinia.tantalk.core.widget.ViewPagerFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.CustomReadDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.CustomReadDetailAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.CustomReadScoringFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.ReadSentenceAction
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.ViewPagerAction
import com.dorrinia.tantalk.model.Correction
import com.dorrinia.tantalk.model.ReadSentenceUiModel

/**
 * 朗读详情页纠错操作的回调，以及自定义朗读评分页的创建。
 * kind 决定执行哪一个分支。
 */
class ReadingDetailResultHandler(
    private val owner: Any,
    private val payload: Any,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Fixes kind to 2, with the activity as owner and the correction as payload, so this handler
     * can be the grant result callback.
     */
    constructor(
        activity: AmReadingDetailActivity,
        adapter: AmReadingCorrectionsAdapter,
        position: Int,
        correction: Correction
    ) : this(activity, correction, adapter, position, 2)

    /**
     * Kinds 0 and 1 ignore result. Kind 2 expects a Boolean and the default branch expects a
     * ViewPagerFragment. Every branch returns Unit except the default, which returns the fragment.
     */
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = owner as AmReadingDetailActivity
                val viewModel = activity.viewModel
                // The record ids are read from the activity when invoke runs, not when the handler
                // is built.
                val sentenceId = activity.recordResult.record.sentenceId
                val recordId = activity.recordResult.record.id
                val correction = payload as Correction
                val correctionId = correction.id
                val correctionsAdapter = adapter as AmReadingCorrectionsAdapter
                // The grant callback gets the same adapter, position and correction, so kind 2
                // updates the row this action came from.
                val onResult = ReadingDetailResultHandler(activity, correctionsAdapter, position, correction)
                viewModel.grantBestCorrection(sentenceId, recordId, correctionId, onResult)
                return Unit
            }
            1 -> {
                val activity = owner as AmReadingDetailActivity
                val viewModel = activity.viewModel
                val recordId = activity.recordResult.record.id
                val correctionId = (payload as Correction).id
                val correctionsAdapter = adapter as AmReadingCorrectionsAdapter
                val onResult = androidx.room.support.f_2(activity, correctionsAdapter, position)
                viewModel.removeCorrection(recordId, correctionId, onResult)
                return Unit
            }
            2 -> {
                val granted = result as Boolean
                val activity = owner as AmReadingDetailActivity
                if (granted) {
                    // Both the activity and the adapter flags are set before the row changes, so
                    // later checks see that a best correction exists.
                    activity.recordResult.isTheBestEvent = true
                    val correctionsAdapter = adapter as AmReadingCorrectionsAdapter
                    correctionsAdapter.hasBestCorrection = true
                    correctionsAdapter.o(position)
                    // copy makes a new Correction with isBest true and leaves the original payload
                    // unchanged.
                    correctionsAdapter.a((payload as Correction).copy(isBest = true))
                    // 授予成功后播放奖励音效
                    val descriptor = BaseApplication.instance.assets.openFd("reward.mp3")
                    AudioPlayerManager.play(descriptor)
                } else {
                    org.slf4j.helpers.f_2.p(activity, R.string.label_grant_failed_tips)
                }
                return Unit
            }
            else -> {
                // Reached for every kind other than 0, 1 and 2, including negative values.
                val pagerFragment = result as ViewPagerFragment
                val pagerAction = ViewPagerAction(pagerFragment, 0)
                val activity = payload as CustomReadDetailActivity
                val detailAdapter = adapter as CustomReadDetailAdapter
                val sentence = owner as ReadSentenceUiModel
                // The sentence action gets the pager fragment as well as the activity, adapter,
                // position and sentence.
                val sentenceAction = ReadSentenceAction(activity, detailAdapter, position, sentence, pagerFragment)
                val extraPagerAction = ViewPagerAction(pagerFragment, 1)
                val scoringFragment = CustomReadScoringFragment()
                val bundle = Bundle()
                // putParcelable needs ReadSentenceUiModel to be Parcelable; the sentence is stored
                // under the key "sentence".
                bundle.putParcelable("sentence", sentence)
                scoringFragment.arguments = bundle
                // The three actions are assigned after construction and before return, so the
                // caller receives a fully wired fragment.
                scoringFragment.pagerAction = pagerAction
                scoringFragment.sentenceAction = sentenceAction
                scoringFragment.extraPagerAction = extraPagerAction
                return scoringFragment
            }
        }
    }
}
