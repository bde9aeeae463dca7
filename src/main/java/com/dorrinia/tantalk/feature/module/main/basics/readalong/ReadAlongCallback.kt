/*
 * Turns one observed view-model value into screen changes on ReadAlongActivity. It picks a branch
 * by the callbackId the activity gave it when wiring its observers. The branches show the settings
 * dialog, add the finish footer, mark a row as playing, clear loading flags or launch an upload.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment
import com.dorrinia.tantalk.model.UploadRecordingResult
import kotlinx.coroutines.launch

class ReadAlongCallback(private val activity: ReadAlongActivity, private val callbackId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        with(activity) {
            when (callbackId) {
                0 -> {
                    // The params reach the dialog as a Parcelable under the key "params".
                    val params = p1 as ReadAlongSettingDialogFragment.FollowUpSettingParams
                    val fragment = ReadAlongSettingDialogFragment()
                    fragment.arguments = Bundle().apply {
                        putParcelable("params", params)
                    }
                    fragment.show(supportFragmentManager, null)
                }

                1 -> {
                    val position = p1 as Int
                    // Unscored sentences give null entries, so the footer list has one slot per
                    // sentence.
                    val data = readAlongData.sentenceList.map { sentenceData -> sentenceData.scoreInfo?.copy() }
                    finishAdapter.item = FinishFollowUpExercisesData(ArrayList(data), position)
                    adapterHelper.addFooter(finishAdapter)
                }

                2 -> {
                    val id = p1 as String?
                    if (id != null) {
                        val item = sentenceAdapter.items.firstOrNull { item -> item.id == id }
                        if (item != null) {
                            // A copy with isPlayingRecording set replaces the item, so the adapter
                            // is handed a new object for that row.
                            sentenceAdapter.set(
                                sentenceAdapter.items.indexOf(item),
                                item.copy(isPlayingRecording = true)
                            )
                        }
                        // Runs even when no row matches. Setting null notifies this branch again
                        // with null, and the null check above ignores it.
                        viewModel.followUpId.value = null
                    }
                }

                // The posted value itself is unused; any change clears every row's loading flag
                // and recomputes follow-up states.
                3 -> {
                    sentenceAdapter.items.forEach { item ->
                        item.isLoadingScore = false
                    }
                    refreshFollowUpStates()
                }

                else -> {
                    val result = p1 as UploadRecordingResult
                    // lifecycleScope ties the upload to the activity's lifecycle, so it is
                    // cancelled when the activity is destroyed.
                    lifecycleScope.launch {
                        uploadRecordingJob(result)
                    }
                }
            }
        }
    }


}
