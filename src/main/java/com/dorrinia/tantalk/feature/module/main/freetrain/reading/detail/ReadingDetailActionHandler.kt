/*
 * Routes callbacks from the reading-detail activity to one of several actions, chosen by the
 * integer fixed at construction, so one class can serve as many observers and listeners. Each
 * branch casts its argument to the type it expects and acts on the activity, its bindings and its
 * view model. Several branches then set the observed view-model value back to null; their own null
 * checks make that reset do nothing when it is observed. The success case of the load-status
 * branch fills the detail views from the record. Menu handling builds further handlers of this
 * class for deleting and for creating the visibility fragment.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.room.support.ScoringClickHandler
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.a_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.core.extension.Underline
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.core.widget.ViewPagerFragment
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.core.widget.dialog.ConfigDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoreAdapter
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoreBarAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.MultiResultCallback
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation.RemediationFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.url.UrlActivity
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.DialogConfig
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.MorningReadRecord
import com.dorrinia.tantalk.model.PlusType
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder
import ui.dialog.DialogBuilder
import ui.dialog.DialogBuilder.Companion.showButtonWithDefaults
import ui.dialog.MenuItem2
import kotlinx.coroutines.launch
import app.settings.AppSettings
import textspan.decodeLinkSpanData
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Callbacks of [AmReadingDetailActivity], selected by [callbackType].
 */
class ReadingDetailActionHandler(
    val activity: AmReadingDetailActivity,
    val callbackType: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit except the fallback, which returns a fragment. An argument of the
     * wrong type throws ClassCastException, and the branches that use a non-null cast also fail on
     * null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (callbackType) {
            0 -> {
                val date = p1 as Date?
                val intent = Intent(activity, AmReadingActivity::class.java)
                // The date is stored as it arrives, null included.
                intent.putExtra("KEY_TARGET_DATE", date)
                // Casting to Serializable selects the Serializable overload of putExtra rather
                // than the Boolean one, so the receiving activity must read this extra as a
                // Serializable.
                intent.putExtra("KEY_IS_READING_ALONG", true as Serializable)
                activity.startActivity(intent)
                Unit
            }
            1 -> {
                // Only a non-null result triggers the refresh; the value itself is not inspected.
                val value = p1 as Boolean?
                if (value != null) {
                    activity.refreshAll()
                    activity.dismissLoading()
                    activity.viewModel.finishedData.value = null
                }
                Unit
            }
            2 -> {
                // The payload's value is ignored; the cast only checks its type before result code
                // 1000 is set and the activity closes.
                p1 as Boolean?
                activity.setResult(1000)
                activity.finish()
                Unit
            }
            3 -> {
                val value = p1 as Boolean?
                if (value != null) {
                    // The payload means "public", so it is inverted: true leaves the record not
                    // private, false makes it private. The pager then steps back a page.
                    activity.recordResult.record.isPrivate = value.not()
                    activity.pagerFragment?.goToPreviousPage()
                    activity.viewModel.listData.value = null
                }
                Unit
            }
            4 -> {
                val config = p1 as BottomDialogConfig?
                if (config != null) {
                    // The dialog needs the pager fragment opened from the menu; without it nothing
                    // is shown, but the page data is still cleared.
                    val pagerFragment = activity.pagerFragment
                    if (pagerFragment != null) {
                        val fragment = ConfigDialogFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("KEY_DIALOG_CONFIG", config)
                        fragment.arguments = bundle
                        fragment.dialogConfig = MultiResultCallback(activity, 4)
                        pagerFragment.showFragment(fragment, false, null)
                    }
                    activity.viewModel.pageData.value = null
                }
                Unit
            }
            5 -> {
                val config = p1 as BottomDialogConfig?
                if (config != null) {
                    val fragment = ConfigBottomDialogFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("KEY_IS_SKIP_ENABLE", true)
                    fragment.arguments = bundle
                    // The bottom sheet gets its factory from the config and from the sheet itself,
                    // with skipping enabled through the bundle flag.
                    fragment.configDialogFragmentFactory = WebViewCallTask(config, fragment, 7)
                    fragment.show(activity.supportFragmentManager, null)
                    activity.viewModel.messageData.value = null
                }
                Unit
            }
            6 -> {
                val config = p1 as DialogConfig?
                if (config != null) {
                    DialogBuilder(activity).apply {
                        setTitle(config.title)
                        setMessage(config.content)
                        // Only the main button's text from the config is used; title and content
                        // fill the rest of the dialog.
                        showButtonWithDefaults(config.mainButton.text, null, null, 0)
                    }.create().show()
                    activity.viewModel.errorData.value = null
                }
                Unit
            }
            7 -> {
                val marker = p1 as ReadingDetailMarker?
                if (marker != null) {
                    when (marker) {
                        is AudioPreparing -> {
                            // 准备播放
                            activity.viewModel.playerState.playStatus = PlaybackState.LOADING
                            // Controls are redrawn right after the status changes, so the loading
                            // state shows before any audio is ready.
                            activity.updatePlaybackControls()
                        }

                        is AudioLoadSuccess -> {
                            // 开始播放
                            activity.playbackJob = activity.lifecycleScope.launch {
                                with(activity) {
                                    startPlayback(marker)
                                }
                            }
                        }

                        is AudioFailure -> {
                            // 中断播放
                            activity.viewModel.playerState.apply {
                                position = -3
                                // Progress and status are reset before the controls redraw, so the
                                // UI returns to idle before the marker's audio file is deleted.
                                playingProgress = 0f
                                playStatus = PlaybackState.IDLE
                            }
                            activity.updatePlaybackControls()

                            // 删除音频文件
                            marker.audioFile.delete()
                        }
                    }
                }
                Unit
            }
            8 -> {
                val status = p1 as LoadStatus<*>
                val placeHolder = activity.placeHolder

                // Loading and Failure both hide the content behind the placeholder; only Success
                // shows it again.
                when (status) {
                    LoadStatus.Loading -> {
                        activity.binding.layoutContent.isVisible = false
                        placeHolder.value.setLoading(activity)
                    }

                    is LoadStatus.Failure -> {
                        activity.binding.layoutContent.isVisible = false
                        // Retrying from the failure placeholder reloads the record with the loading
                        // state.
                        placeHolder.value.setFailure(activity) { activity.viewModel.loadRecord(true) }
                    }

                    is LoadStatus.Success<*> -> {
                        placeHolder.value.hide()
                        activity.binding.layoutContent.isVisible = true
                        val readRecord = status.data as MorningReadRecord
                        // The record is stored first because every later read in this branch goes
                        // through activity.recordResult rather than the local value.
                        activity.recordResult = readRecord

                        //语音批改按钮
                        if (activity.viewModel.inProgress.not()) {
                            // This block runs only while inProgress is false, and it sets the flag
                            // at its end. Highlighting and the correction sheet therefore happen
                            // once, and later successes skip them until something clears the flag.
                            if (activity.selectedCorrectionId.value != null) {
                                // Only the first correction whose id matches the selected one is
                                // highlighted; no match leaves the list unchanged.
                                readRecord.correctionList.firstOrNull { it.id == activity.selectedCorrectionId.value }
                                    ?.isHighlight = true
                            }

                            // Comparing with true treats a null flag as disabled. The sheet is
                            // offered only for another user's record that allows the correction
                            // button.
                            if (activity.correctionButtonEnabled.value == true) {
                                if (readRecord.isMine.not() && readRecord.isShowCorrectionButton) {
                                    val recordId = activity.recordResult.record.id
                                    val sentenceId = activity.recordResult.record.sentenceId
                                    val input = activity.recordResult.record.input
                                    val duration = activity.recordResult.record.duration
                                    val scoreInfo = activity.recordResult.record.scoreInfo
                                    val leaveMessageInfo = activity.recordResult.record.leaveMessageInfo

                                    val fragment = RemediationFragment()
                                    val bundle = Bundle()
                                    bundle.putString("key_record_id", recordId)
                                    bundle.putString("key_sentence_id", sentenceId)
                                    bundle.putString("key_input", input)
                                    bundle.putInt("key_duration", duration)
                                    bundle.putParcelable("key_score_info", scoreInfo)
                                    bundle.putParcelable("key_leave_message_info", leaveMessageInfo)
                                    // The sheet receives the record's id, sentence, input,
                                    // duration, score and leave-message data through its arguments
                                    // bundle.
                                    fragment.arguments = bundle
                                    // The sheet's result comes back through the activity held with
                                    // position 1.
                                    fragment.positionHolder = ActivityPositionHolder(activity, 1)
                                    fragment.show(activity.supportFragmentManager, null)
                                }
                            }

                            // Set whether or not the sheet was shown, which closes this block for
                            // later loads.
                            activity.viewModel.inProgress = true
                        }

                        val record = activity.recordResult.record
                        val scoreInfo = activity.recordResult.record.scoreInfo
                        val userInfo = activity.recordResult.userInfo

                        // 头像
                        Glide.with(activity)
                            .load(userInfo.avatar)
                            .placeholder(R.drawable.default_avatar)
                            .into(activity.binding.ivAvatar)

                        // Plus标志
                        val plusType = userInfo.plusType
                        // An EXPERIENCE plan hides the tag. LIFETIME gets its own drawable, and
                        // every other value gets the general plus tag.
                        when (plusType) {
                            PlusType.EXPERIENCE -> {
                                activity.binding.ivPlusTag.isVisible = false
                            }

                            else -> {
                                val resId = if (plusType == PlusType.LIFETIME) {
                                    // 终身plus
                                    R.drawable.ic_lifetime_card_tag
                                } else {
                                    R.drawable.ic_plus_tag
                                }

                                activity.binding.ivPlusTag.isVisible = true
                                activity.binding.ivPlusTag.setImageResource(resId)
                            }
                        }

                        // 用户昵称
                        activity.binding.tvName.text = userInfo.name

                        // 坚持天数
                        activity.binding.tvCumulativeDays.text = activity.getString(R.string.format_cumulative_days, userInfo.cumulativeDays.toString())

                        // 分数
                        activity.binding.tvScore.text = activity.decimalFormat.format(record.score)

                        // Fresh adapters are set on each successful load, so both lists always
                        // show the latest score data.
                        activity.binding.rvScore.adapter = ScoreAdapter(scoreInfo.scoreData)

                        // 分数柱形图
                        activity.binding.rvScoreBar.adapter = ScoreBarAdapter(scoreInfo.scoreBarData)

                        // 单词列表
                        activity.binding.tvWordText.text = scoreInfo.wordText.decodeLinkSpanData(scoreInfo.wordDetailList.mapNotNull { word ->
                            word.colorInt?.let {
                                // Only words that have a colour get a decoration. That colour is
                                // used for both the underline and the text, and the underline
                                // thickness comes from a dimension resource. Each word's clicks go
                                // to a ScoringClickHandler built with the score info, the word and
                                // the activity.
                                Decorate(text = word.vocabulary, isBold = false, isUnderlineActive = false, underline = Underline(it, activity.resources.getDimension(R.dimen.spacing_2)), textColor = TextColor.IntColor(it), clickListener = { action -> ScoringClickHandler(scoreInfo, 11, word, activity).invoke(action) })
                            }
                        })

                        // 录音时长
                        activity.binding.tvDuration.text = activity.getString(R.string.format_duration, record.duration)

                        // 录音时间
                        activity.binding.tvCreatedTime.text = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()).format(record.createdTime)

                        val currentRecord = activity.recordResult
                        // The more-options area and button show only for the user's own record.
                        // The debounced click listener is attached again on every successful load
                        // with the current record.
                        activity.binding.layoutMore.isVisible = currentRecord.isMine
                        activity.binding.btnMore.isVisible = currentRecord.isMine
                        ClickUtils.applySingleDebouncing(activity.binding.btnMore, a_2(activity, currentRecord, 17))

                        // The UI update and refresh run last, after all views hold the new record,
                        // and the loading indicator is dismissed only then.
                        activity.updateUi(activity.recordResult)
                        activity.refreshAll()
                        activity.dismissLoading()
                    }
                }

                Unit
            }
            9 -> {
                // Replaces the stored record without redrawing any view.
                activity.recordResult = p1 as MorningReadRecord
                Unit
            }
            10 -> {
                val value = p1 as Boolean?
                if (value != null) {
                    activity.dismissLoading()
                    activity.viewModel.readyData.value = null
                }
                Unit
            }
            11 -> {
                val item = p1 as MenuItem2
                // Titles are string resource ids; a menu item with any other title does nothing.
                when (item.title) {
                    R.string.label_permission_settings -> {
                        // 跳转到权限设置界面
                        val fragment = ViewPagerFragment()
                        // The pager's first page comes from a handler whose type reaches the
                        // fallback branch, with the pager passed in as its argument. The pager is
                        // kept on the activity so the visibility and dialog branches can navigate
                        // it.
                        fragment.initFragment = { ReadingDetailActionHandler(this@ReadingDetailActionHandler.activity, 13)(this) as androidx.fragment.app.Fragment }
                        activity.pagerFragment = fragment
                        fragment.show(activity.supportFragmentManager, null)
                    }

                    R.string.label_problem_feedback -> {
                        // 问题反馈
                        val scheme = if (AppSettings.instance.host == "https://api.dev.example") "https://dev.example/projects" else "https://www.example/projects"
                        UrlActivity.start(activity, "", "$scheme/app" + "/help-center")
                    }

                    R.string.label_delete_the_am_reading_record -> {
                        // 删除记录
                        AlertDialogBuilder(activity).apply {
                            setMessage(activity.getString(R.string.label_delete_am_reading_record_tips))
                            setNegativeButton(R.string.label_cancel)
                            // Confirming calls a new handler of type 12, which starts the
                            // deletion; cancelling just closes the dialog.
                            setPositiveButton(R.string.label_delete, TextColor.Resource(R.color.error), ReadingDetailActionHandler(activity, 12))
                        }.create().show()
                    }
                }
                Unit
            }
            12 -> {
                p1 as Boolean?
                with(activity.viewModel) { launchInViewModelScope { deleteRecord() } }
                Unit
            }
            else -> {
                // The factory branch: it builds a VisibilityFragment that starts from the record's
                // current public state and reports back through the activity held with position
                // 2.
                p1 as ViewPagerFragment
                // The starting value is the inverse of isPrivate: a record with isPrivate false
                // opens the fragment with KEY_IS_PUBLIC true.
                fun defaultValue() = activity.recordResult.record.isPrivate.not()

                val initialVisibility = defaultValue()

                val fragment = VisibilityFragment()
                val bundle = Bundle()
                bundle.putBoolean("KEY_IS_PUBLIC", initialVisibility)
                fragment.arguments = bundle
                fragment.host = ActivityPositionHolder(activity, 2)
                fragment
            }
        }
    }
}
