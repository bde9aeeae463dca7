package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.FollowUpExercisesState
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.ReadSentenceUiModel
import com.dorrinia.tantalk.model.UploadRecordingResult
import kotlinx.coroutines.launch
import java.io.File

/**
 * One callback type for several observers; kind picks the branch, and value must have the type
 * that branch casts to or the cast throws.
 */
class ReadDetailActionHandler(
    private val activity: CustomReadDetailActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Expects a Pair of the file to share and its MIME type.
                val pair = value as Pair<*, *>
                CustomReadDetailActivity.DEFAULT_TYPE
                val file = pair.first as File
                val mimeType = pair.second as String
                // The authority must match the provider declared as the package name plus
                // ".provider", or getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                    BaseUtils.getApplicationInstance(),
                    com.blankj.utilcode.util.j_2.e().packageName + ".provider",
                    file
                )
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = mimeType
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the receiving app read the content URI without holding file permissions.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.label_share_file)))
            }
            1 -> {
                val position = value as Int
                CustomReadDetailActivity.DEFAULT_TYPE
                val adapter = activity.adapter
                // position must be a valid index into the adapter list, or this throws.
                val sentence = adapter.a[position] as ReadSentenceUiModel
                val hideEnglishReading = activity.viewModel.settings.setting.features.hideEnglishReading
                val item = sentence.copy(
                    isSelected = true,
                    isHidden = if (hideEnglishReading) true else sentence.isHidden
                )

                // Only the selected row is replaced; every other row is refreshed so it can redraw
                // its unselected look.
                adapter.q(position, item)
                if (position > 0) {
                    adapter.notifyItemRangeChanged(0, position)
                }
                // Skipped for the last row, where the range after it would be empty.
                if (position < adapter.a.lastIndex) {
                    // Count of rows after position: with 10 rows and position 3, rows 4 to 9, six
                    // in all.
                    adapter.notifyItemRangeChanged(position + 1, adapter.a.size - (position + 1))
                }
            }
            2 -> {
                val status = value as LoadStatus
                CustomReadDetailActivity.DEFAULT_TYPE

                val isSuccess = status is LoadStatus.Success
                val topBar = activity.binding.topBar
                // The top-bar buttons are enabled only while data has loaded successfully.
                topBar.rightButton.isEnabled = isSuccess

                topBar.moreButton.isEnabled = isSuccess

                when (status) {
                    LoadStatus.Loading -> activity.placeHolder.setLoading(activity)
                    is LoadStatus.Failure -> activity.placeHolder.setFailure(activity) {
                        activity.viewModel.loadData()
                    }
                    is LoadStatus.Success -> {
                        // Sets the follow-up state in place before submitting: rows with a score
                        // count as already followed up.
                        val data = (status.data as List<ReadSentenceUiModel>).onEach { sentence ->
                            sentence.followUpExercisesState = if (sentence.scoreInfo != null) {
                                FollowUpExercisesState.AlreadyFollowUp
                            } else {
                                FollowUpExercisesState.WaitFollowUp
                            }
                        }
                        activity.adapter.submitList(data)

                        // Scroll top
                        activity.binding.recyclerView.postDelayed({
                            activity.binding.recyclerView.scrollToPosition(0)
                        }, 100)
                    }
                }
            }
            3 -> {
                val config = value as BottomDialogConfig?
                CustomReadDetailActivity.DEFAULT_TYPE
                // A null config means nothing to show, which is also the value written back after
                // showing.
                if (config != null) {
                    val fragment = ConfigBottomDialogFragment(0)
                    val bundle = Bundle()
                    bundle.putBoolean("KEY_IS_SKIP_ENABLE", true)
                    fragment.arguments = bundle
                    fragment.callback = WebViewCallTask(config, fragment, 7)
                    fragment.show(activity.supportFragmentManager, null)
                    // Cleared so the same config does not reopen the dialog when observed again.
                    activity.viewModel.dialogConfigData.value = null
                }
            }
            4 -> {
                CustomReadDetailActivity.DEFAULT_TYPE
                val settingsHideEnglish = activity.viewModel.settings.setting.features.hideEnglish
                activity.adapter.a.forEach { item ->
                    item.isHidden = (settingsHideEnglish && item.scoreInfo == null)
                }
                activity.adapter.notifyDataSetChanged()
            }
            5 -> {
                CustomReadDetailActivity.DEFAULT_TYPE
                CustomReadSettingDialogFragment().show(activity.supportFragmentManager, null)
            }
            6 -> {
                val sentenceId = value as String?
                CustomReadDetailActivity.DEFAULT_TYPE
                if (sentenceId != null) {
                    val adapter = activity.adapter
                    // An id not in the list is ignored.
                    adapter.a.find { item -> item.sentenceId == sentenceId }?.let { item ->
                        adapter.q(adapter.a.indexOf(item), item.copy(isScoring = true))
                    }
                }
            }
            7 -> {
                val sentenceId = value as String?
                CustomReadDetailActivity.DEFAULT_TYPE
                if (sentenceId != null) {
                    val adapter = activity.adapter
                    adapter.a.find { item -> item.sentenceId == sentenceId }?.let { item ->
                        adapter.q(adapter.a.indexOf(item), item.copy(isScoring = false))
                    }
                    // The failure message is shown even when no row matched the id.
                    org.slf4j.helpers.f_2.q(
                        activity,
                        activity.getString(R.string.label_rating_generation_failed_please_re_record)
                    )
                }
            }
            8 -> {
                val result = value as UploadRecordingResult?
                CustomReadDetailActivity.DEFAULT_TYPE
                // The result is handled in a coroutine tied to the activity's lifecycle, so it
                // stops when the activity is destroyed.
                activity.lifecycleScope.launch {
                    UploadResultContinuation(activity, result).invoke()
                }
            }
            9 -> {
                val position = value as Int
                CustomReadDetailActivity.DEFAULT_TYPE
                val adapter = activity.adapter
                val sentence = adapter.a[position] as ReadSentenceUiModel
                val features = activity.viewModel.settings.setting.features
                val item = sentence.copy(
                    isSelected = false,
                    isHidden = if (!features.hideEnglish && features.hideEnglishReading) false else sentence.isHidden
                )

                adapter.q(position, item)
                if (position > 0) {
                    adapter.notifyItemRangeChanged(0, position)
                }
                if (position < adapter.a.lastIndex) {
                    adapter.notifyItemRangeChanged(position + 1, adapter.a.size - (position + 1))
                }
            }


            else -> {
                val position = value as Int
                CustomReadDetailActivity.DEFAULT_TYPE
                val adapter = activity.adapter
                // Any other kind reveals and unselects the row at the given position.
                val item = (adapter.a[position] as ReadSentenceUiModel).copy(isHidden = false, isSelected = false)

                adapter.q(position, item)
                if (position > 0) {
                    adapter.notifyItemRangeChanged(0, position)
                }
                if (position < adapter.a.lastIndex) {
                    adapter.notifyItemRangeChanged(position + 1, adapter.a.size - (position + 1))
                }
            }

        }
    }

}
