/*
 * Carries out one deferred UI or cleanup step, chosen by an integer code, with the receiver and
 * its input held in two untyped fields. Codes 18 to 28 each drive one screen or adapter. Their
 * steps are paging a glossary, scrolling a list to a view holder, updating a notification badge,
 * waiting for a recording before freeing its AudioRecord, appending polished text, restoring a
 * button's scale and clearing a highlight. Any other code falls through to the version-notice
 * branch, so the caller must pair each code with the matching target and argument types.
 */
package androidx.constraintlayout.motion.widget

import android.media.AudioRecord
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.RecyclerView



import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.tabs.TabLayout
import com.dorrinia.tantalk.core.extension.scrollToPositionIfNeeded
import com.dorrinia.tantalk.core.extension.smoothScrollToPositionWithOffset
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryActivity
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ReadAlongAdapter
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.FreeTrainFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.PolishFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.CustomReadListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingCorrectionsAdapter
import com.dorrinia.tantalk.feature.module.main.mine.MineFragment
import com.dorrinia.tantalk.model.Correction
import com.dorrinia.tantalk.model.NotificationNum
import com.dorrinia.tantalk.model.ReturnMessage

import java.util.ArrayList

import kotlin.math.max


import com.dorrinia.tantalk.feature.module.main.freetrain.FreeTrainProvider
import com.chad.library.adapter.base.BaseQuickAdapter




/**
 * Runs one of several deferred actions; [taskType] selects the action, [target] and [argument] are its inputs.
 */
class DispatchTaskRunnable(
    val target: Any?,
    val argument: Any?,
    val taskType: Int,
) : Runnable {
    override fun run() {
        when (taskType) {
            // Each branch casts target and argument to the types its task expects, so a mismatched
            // pair fails with a ClassCastException when run. Kinds 0 to 16 were library-internal
            // callbacks that nothing in the app posts; they are left out.
            // Kind 17 was the Aliyun AI call kit's own engine start-up (not served here), which
            // nothing in the app posts; it is left out.
            18 -> {
                // Moves the pager to the index carried by the IndexedValue without animating, and
                // only then calls updateProgress, so it runs after the page is set.
                val binding = (target as GlossaryActivity).binding
                val p1 = argument as IndexedValue<*>
                binding.viewPager.setCurrentItem(p1.index, false)
                target.updateProgress()
            }

            // The tab's position is used directly as the page index, so tabs and pages must share
            // the same order; the jump is not animated.
            19 -> {
                (target as GlossaryActivity).binding.viewPager.setCurrentItem(
                    (argument as TabLayout.Tab).position,
                    false
                )
            }

            // absoluteAdapterPosition is read when the task runs, not when it was posted, so the
            // scroll targets wherever the holder sits at that moment.
            20 -> {
                (target as ReadAlongAdapter).recyclerView.smoothScrollToPositionWithOffset(
                    (argument as ReadAlongAdapter.VH).absoluteAdapterPosition,
                    0,
                    LinearInterpolator(),
                    50.0f
                )
            }

            21 -> {
                // Same scroll as code 20, for the spoken list's item holder.
                val spokenAdapter = target as SpokenAdapter
                val itemVH = argument as SpokenAdapter.ItemVH
                spokenAdapter.recyclerView.smoothScrollToPositionWithOffset(
                    itemVH.absoluteAdapterPosition,
                    0,
                    LinearInterpolator(),
                    50.0f
                )
            }

            22 -> {
                val notificationNum = target as NotificationNum
                val num = notificationNum.num
                val freeTrainFragment = argument as FreeTrainFragment
                // The badge may be null, and then neither branch below touches the notification
                // icon.
                val badge = FreeTrainProvider(freeTrainFragment, 3).invoke() as BadgeDrawable?
                if (num > 0) {
                    val badgeDrawable = badge
                    if (badgeDrawable != null) {
                        // Counts up to 99 show as themselves and larger ones as "99+": 5 gives "5"
                        // and 150 gives "99+".
                        val num2 = notificationNum.num as Int?
                        val str =
                            ((if ((num2 != null) && (num2 <= 99)) num2 else null)?.toString()
                                ?: "99+")
                        badgeDrawable.setText(str)
                        BadgeUtils.attachBadgeDrawable(
                            badgeDrawable,
                            freeTrainFragment.binding.ivNotification
                        )
                    }
                } else {
                    val badgeDrawable2 = badge
                    if (badgeDrawable2 != null) {
                        BadgeUtils.detachBadgeDrawable(
                            badgeDrawable2,
                            freeTrainFragment.binding.ivNotification
                        )
                    }
                }
            }

            23 -> {
                val voiceRecorder = target as VoiceRecorder
                val audioRecord = argument as AudioRecord?
                try {
                    // get() blocks the running thread until the recording task finishes. The
                    // finally block releases the AudioRecord even when get throws or there is no
                    // task.
                    val future = voiceRecorder.recordTask;
                    future?.get()
                } finally {
                    audioRecord?.release()
                }
            }

            24 -> {
                val binding = (target as PolishFragment).binding
                // 8 is View.GONE and 0 is View.VISIBLE, so the loading animation is hidden and the
                // polished text is shown.
                binding.lottieLoadingMessage.setVisibility(8)
                val textView = binding.tvPolished
                textView.setVisibility(0)
                // New content is appended to the text already shown, so successive messages build
                // one running text rather than replacing each other.
                textView.setText((textView.getText().toString() + (argument as ReturnMessage).content))
            }

            // The general form of the scroll in codes 20 and 21, for any BaseQuickAdapter and view
            // holder.
            25 -> {
                (target as BaseQuickAdapter<*, *>).recyclerView.smoothScrollToPositionWithOffset(
                    (argument as RecyclerView.ViewHolder).absoluteAdapterPosition,
                    0,
                    LinearInterpolator(),
                    50.0f
                )
            }

            26 -> {
                val customReadHearActivity = target as CustomReadHearActivity
                // Scrolls to the item one before the player's current one, clamped at 0. Current
                // index 3 gives 2, and index 0 or no controller gives 0.
                scrollToPositionIfNeeded(
                    max(
                        (customReadHearActivity.mediaController?.getCurrentMediaItemIndex()
                            ?: 0) - 1, 0
                    ),
                    (argument as RecyclerView)
                )
            }

            27 -> {
                val customReadListActivity = target as CustomReadListActivity
                val fabAdd = customReadListActivity.binding.btnAdd
                // Restores the add button to full scale over 50 ms. start() returns at once, so
                // the callback in argument runs without waiting for the animation to end.
                fabAdd.animate().setInterpolator(LinearInterpolator())
                    .setDuration(50L)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .start()
                (argument as () -> Any?).invoke()
            }

            28 -> {
                val vH = target as AmReadingCorrectionsAdapter.VH
                // Clearing the foreground removes the visible highlight, and the Correction's
                // isHighlight is set false so the model matches the view.
                vH.binding.root.setForeground(null)
                (argument as Correction).isHighlight = false
            }

            else -> {
                // Reached for every code not listed above, so a wrong code lands here and fails on
                // the MineFragment cast.
                val binding2 = (target as MineFragment).binding
                val isUpdateNeedly = argument as Boolean
                // When an update is needed, the new-version notice is shown and the version text
                // hidden; otherwise the reverse.
                binding2.tvNewVersionIsReady.setVisibility(if (isUpdateNeedly) 0 else 8)
                binding2.tvVersion.setVisibility(if (isUpdateNeedly) 8 else 0)
            }
        }
    }
}
