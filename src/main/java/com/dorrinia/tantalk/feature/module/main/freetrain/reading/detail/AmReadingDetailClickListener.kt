/*
 * Routes clicks on the reading-detail screen to one behavior, picked by the action code fixed at
 * construction: finish, show a more-menu popup, open a remediation or question sheet, play the
 * user's own recording or the feedback audio, or, for any other code, toggle a thumbs-up. Every
 * branch reads or changes state owned by the activity (recordResult, viewModel, binding), so
 * recordResult must be loaded before a click arrives. The thumbs-up branch changes the local flag,
 * count and UI at once, then sends the request from the view model scope without waiting for it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.addDividerDecoration
import com.dorrinia.tantalk.core.widget.dialog.MenuAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation.RemediationFragment
import ui.dialog.MenuDivider
import ui.dialog.MenuItem2
import app.settings.AppSettings
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import app.util2.PopupUtils
import kotlin.jvm.internal.Ref

/**
 * One instance serves one action. Codes outside the companion constants fall through to the
 * thumbs-up toggle.
 */
class AmReadingDetailClickListener(
    val activity: AmReadingDetailActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_BACK -> {
                activity.finish()
            }
            ACTION_SHOW_MORE -> {
                activity.apply {

                    // The menu depends on ownership: an owner gets permission settings, feedback,
                    // a divider and delete (four entries), while anyone else gets feedback only.
                    val popupMenu = buildList {
                        if (recordResult.isMine) {
                            // 权限说明
                            add(
                                MenuItem2(
                                    R.string.label_permission_settings,
                                    R.drawable.ic_permissions_16_on_surface_main
                                )
                            )
                        }

                        // 问题反馈
                        add(
                            MenuItem2(
                                R.string.label_problem_feedback,
                                R.drawable.ic_feedback_16_on_surface_main
                            )
                        )

                        if (recordResult.isMine) {
                            add(MenuDivider)
                            // 删除早读记录
                            add(
                                MenuItem2(
                                    R.string.label_delete_the_am_reading_record,
                                    R.drawable.ic_delete_16_on_surface_main
                                )
                            )
                        }
                    }

                    val itemClickHandler = ReadingDetailActionHandler(
                        activity,
                        11
                    )

                    // The holder lets the item-click lambda, which is created before the
                    // PopupWindow exists, reach the window later to dismiss it. Its element stays
                    // null until the popup is built below.
                    val dialog = Ref.ObjectRef<PopupWindow>()

                    val menuView = LayoutInflater.from(this).inflate(
                        R.layout.dialog_more_menu,
                        null, false
                    )

                    // A missing rv_menu fails here with the resource name in the message, rather
                    // than as a later null dereference.
                    val rvMenu = ViewBindings.findChildViewById<RecyclerView>(menuView, R.id.rv_menu)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + menuView.resources.getResourceName(R.id.rv_menu)
                        )
                    // This cast requires the root of dialog_more_menu to be a ConstraintLayout,
                    // otherwise it throws ClassCastException.
                    val menuLayout = menuView as ConstraintLayout

                    val adapter = MenuAdapter()
                    // picking an item runs the handler and closes the popup
                    adapter.setOnItemClickListener { _, _, position ->
                        adapter.getItem(position)?.let { itemClickHandler(it) }
                        // The handler runs first and the popup closes afterwards, so the handler
                        // sees the popup still open.
                        dialog.element?.dismiss()
                    }
                    adapter.submitList(popupMenu)
                    rvMenu.adapter = adapter
                    rvMenu.addDividerDecoration(this)

                    val popupWindow =
                        PopupWindow(menuLayout).also {
                            it.width = resources.getDimensionPixelSize(R.dimen.spacing_168)
                            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            it.isFocusable = true
                            // A background drawable together with the focusable and
                            // outside-touchable flags lets taps outside the popup, or Back,
                            // dismiss it.
                            it.setBackgroundDrawable(ColorDrawable())
                            it.isOutsideTouchable = true
                            dialog.element = it
                        }

                    val space = resources.getDimensionPixelSize(R.dimen.spacing_16)
                    // This places the popup's right edge `space` pixels left of ivMore's right
                    // edge. Example: ivMore is 48px, the popup is 504px and space is 48px, so
                    // offsetX = 48 - 504 - 48 = -504. The width is set explicitly above, so it can
                    // be read before the popup is shown.
                    val offsetX = binding.ivMore.width - popupWindow.width - space
                    val offsetY = 0

                    popupWindow.showAsDropDown(binding.ivMore, offsetX, offsetY)
                    PopupUtils.popupMainWindow(popupWindow, activity)
                }
            }
            ACTION_REMEDIATION -> {

                // Audio is stopped before any gate is checked: a pending job is cancelled, or else
                // a started playback is paused.
                if (activity.viewModel.updateJob?.isActive == true) {
                    activity.cancelPendingPlayback()
                } else if (activity.viewModel.playerState.playStatus == PlaybackState.STARTED) {
                    activity.pausePlayback()
                }

                // The gates are checked in order. Example: a user with 10 cumulative days and
                // myCorrectionLength 2 passes the first check but gets the limit toast.
                if (AppSettings.instance.cumulativeDays < 7) {
                    ToastUtils.showShort(activity.getString(R.string.label_correct_require_cumulative_days_bigger_than_7))
                } else if (activity.recordResult.myCorrectionLength >= 2) {
                    ToastUtils.showShort(activity.getString(R.string.label_correct_more_than_2_times_tips))
                } else {
                    activity.apply {
                        val recordId = recordResult.record.id
                        val id = recordResult.record.sentenceId
                        val input = recordResult.record.input
                        val duration = recordResult.record.duration
                        val score = recordResult.record.scoreInfo
                        val feedback = recordResult.record.leaveMessageInfo

                        // Record fields reach the sheet as fragment arguments, so
                        // RemediationFragment must read these exact keys.
                        val sheet = RemediationFragment().apply {
                            arguments = Bundle().apply {
                                putString("key_record_id", recordId)
                                putString("key_sentence_id", id)
                                putString("key_input", input)
                                putInt("key_duration", duration)
                                putParcelable("key_score_info", score)
                                putParcelable("key_leave_message_info", feedback)
                            }
                            // The qualifier is needed because inside this apply `activity` would
                            // resolve to the fragment's own activity property, not the listener's.
                            positionHolder = ActivityPositionHolder(this@AmReadingDetailClickListener.activity, 0)
                        }
                        sheet.show(supportFragmentManager, null)
                    }
                }

            }
            ACTION_ASK_QUESTIONS -> {
                activity.apply {
                    val recordId = recordResult.record.id

                    val fragment = AskQuestionsFragment().apply {
                        arguments = Bundle().apply {
                            putString("key_record_id", recordId)
                        }
                    }
                    fragment.show(supportFragmentManager, null)
                }
            }
            ACTION_LOAD_MY_RECORD -> {
                // The own recording always plays. Feedback audio below plays only when both
                // leaveMessageInfo and its audio are non-null, otherwise the click does nothing.
                activity.onPlayClick(
                    position = -2,
                    url = activity.recordResult.record.input
                )
            }
            ACTION_LOAD_FEEDBACK_RECORD_AUDIO -> {
                activity.recordResult.record.leaveMessageInfo?.audio?.let {
                    activity.onPlayClick(
                        position = -1,
                        url = it
                    )
                }
            }
            else -> {//点赞
                activity.apply {
                    // The flag and count change locally before the request. Example: not liked
                    // with 5 likes becomes liked with 6, and a second click returns it to 5.
                    val isThumbUp = !recordResult.isThumbsUp

                    recordResult.isThumbsUp = isThumbUp

                    if (isThumbUp) {
                        recordResult.thumbsUpNum++
                    } else {
                        recordResult.thumbsUpNum--
                    }

                    // The ids are read now, so the coroutine sends the values from the moment of
                    // the click.
                    val recordId = recordResult.record.id
                    val sentenceId = recordResult.record.sentenceId
                    launchInViewModelScope(viewModel) {
                        if (isThumbUp) viewModel.sendThumbsUp(sentenceId, recordId)
                        else viewModel.cancelThumbsUp(sentenceId, recordId)
                    }

                    // The UI refreshes right away without waiting for the launched request.
                    updateUi(recordResult)

                    // Result code 1001 is set on every toggle, including one that undoes an
                    // earlier toggle.
                    setResult(1001)
                }
            }
        }
    }

    /**
     * Codes 0 to 5 name the explicit branches; any other value selects the thumbs-up toggle.
     */
    companion object {
        const val ACTION_BACK = 0
        const val ACTION_SHOW_MORE = 1
        const val ACTION_REMEDIATION = 2
        const val ACTION_ASK_QUESTIONS = 3
        const val ACTION_LOAD_MY_RECORD = 4
        const val ACTION_LOAD_FEEDBACK_RECORD_AUDIO = 5
    }
}
