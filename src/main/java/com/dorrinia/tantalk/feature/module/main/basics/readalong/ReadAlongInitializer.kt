/*
 * Acts as a factory function object: each invoke builds one object for the read-along screen,
 * chosen by caseIndex. The objects are the sentence adapter, the finish adapter, the concat helper
 * and the view binding, and any other index gives the ViewModel factory. Case 0 first resets each
 * sentence's playback flags and recomputes its follow-up state, and then builds the adapter. Case
 * 2 reads activity.sentenceAdapter, so the activity must already hold the sentence adapter before
 * that case is invoked.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import androidx.recyclerview.widget.ConcatAdapter
import app.ui.adapter.ConcatLoadMoreHelper
import app.dispatch.AdapterCallback
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.databinding.ActivityReadAlongBinding
import com.dorrinia.tantalk.model.FollowUpExercisesState

// 按 caseIndex 创建跟读页面所需的对象
class ReadAlongInitializer(
    val activity: ReadAlongActivity,
    val caseIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // 跟读句子适配器
            val sentences = activity.readAlongData.sentenceList
            sentences.forEachIndexed { index, sentence ->
                sentence.isPlayingAudio = false
                sentence.isPlayingRecording = false
                // A scored sentence is always AlreadyFollowUp, and an unscored one waits only if
                // it is first or its predecessor is scored. For example, three sentences with only
                // the first scored become AlreadyFollowUp, WaitFollowUp, CannotFollowUp.
                sentence.followUpExercisesState = when {
                    sentence.scoreInfo != null -> FollowUpExercisesState.AlreadyFollowUp
                    index == 0 -> FollowUpExercisesState.WaitFollowUp
                    activity.readAlongData.sentenceList[index - 1].scoreInfo == null -> FollowUpExercisesState.CannotFollowUp
                    else -> FollowUpExercisesState.WaitFollowUp
                }
            }
            ReadAlongAdapter(sentences).also { adapter ->
                adapter.expandedPosition = -1
                val target = sentences.firstOrNull {
                    it.followUpExercisesState == FollowUpExercisesState.WaitFollowUp          // C. 第一条待跟练
                } ?: sentences.firstOrNull {
                    it.scoreInfo?.isFullStar == false        // B. 第一条非100分已跟练
                }                                              // 如果都没有，说明全满分了，保持0
                // When the list is empty or neither search matches, activePosition falls back to
                // 0. indexOf returns the position of the first element equal to target.
                adapter.activePosition = target?.let { sentences.indexOf(it) } ?: 0
                // The click handlers reach the activity and adapter only through this listener,
                // and they do nothing while it is null.
                adapter.listener = ReadAlongRef(adapter, activity)
            }
        }

        1 -> {
            // 完成练习适配器
            FinishExercisesAdapter().apply {
                clickListener = AdapterCallback(activity, 11)
            }
        }

        2 -> {
            // 拼接适配器
            activity.sentenceAdapter.let { sentenceAdapter ->
                val config = ConcatAdapter.Config.DEFAULT
                ConcatLoadMoreHelper(sentenceAdapter, null, config)
            }
        }

        3 -> {
            // 页面视图绑定
            ActivityReadAlongBinding.inflate(activity.layoutInflater)
        }

        else -> {
            // ViewModel 工厂
            BaseViewModelFactory(activity.application, activity.readAlongData)
        }
    }
}
