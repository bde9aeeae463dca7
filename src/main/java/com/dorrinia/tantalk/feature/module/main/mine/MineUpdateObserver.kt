/*
 * Applies data updates to the Mine screen. Each instance is a plain function from Any? to Unit,
 * and its action code decides how the incoming value is read: as a profile report for the two
 * statistics lists, as a refresh signal, as a trigger to redraw the user header from stored
 * settings, or as a Plus value for the membership card. The fragment's binding and both adapters
 * must already exist, and each adapter is cast to StatisticsAdapter.
 */
package com.dorrinia.tantalk.feature.module.main.mine

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.settings.AppSettings
import app.device.util.DeviceUtils
import com.bumptech.glide.Glide
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.Plus
import com.dorrinia.tantalk.model.ProfileReport

class MineUpdateObserver(private val fragment: MineFragment, private val action: Int) :
    (Any?) -> Unit {
    /**
     * Codes 1 and 2 ignore the value entirely.
     */
    override fun invoke(it: Any?) {
        when (action) {
            // A null report is skipped by the safe call. The clock-in list also takes its
            // cumulative day count from AppSettings, not from the report.
            0 -> (it as ProfileReport?)?.run {
                (fragment.primaryAdapter.value as StatisticsAdapter).submitList(
                    DeviceUtils.makeClockInItems(
                        AppSettings.getInstance().cumulativeDays,
                        dailySentenceRecordReport.num,
                        dailySentenceRecordReport.thumbsUpNum
                    )
                )
                (fragment.secondaryAdapter.value as StatisticsAdapter).submitList(
                    DeviceUtils.makeCorrectionItems(
                        correctionRecordReport.num,
                        correctionRecordReport.presentNum,
                        correctionRecordReport.bestNum
                    )
                )
            }

            1 -> {
                // Posting queues the refresh on the root view's message queue, so it runs on the
                // UI thread after the work already in progress.
                fragment.binding.root.post {
                    (fragment.primaryAdapter.value as StatisticsAdapter).notifyDataSetChanged()
                    (fragment.secondaryAdapter.value as StatisticsAdapter).notifyDataSetChanged()
                }
            }

            2 -> {
                // Nothing changes when no user is stored, and a missing or failed avatar load
                // shows the default avatar.
                AppSettings.getInstance().getUser()?.let { user ->
                    Glide.with(fragment)
                        .load(user.avatar)
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .into(fragment.binding.ivAvatar)

                    fragment.binding.tvUserName.text = user.name
                    fragment.binding.tvUserPhone.text = user.getMaskedPhone()
                }
            }

            else -> (it as Plus).run {
                // A non-null Plus is required, since the cast fails on null or any other type.
                // Only an active lifetime card replaces the whole card with the lifetime view.
                if (isPlus && isLifeTimeCard()) {
                    fragment.binding.clPlusStateParent.isGone = true
                    fragment.binding.clLifetimeState.isVisible = true
                } else {
                    fragment.binding.clPlusStateParent.isVisible = true
                    fragment.binding.clLifetimeState.isGone = true
                    // Branches are tried in order, so an active member is never judged by wasPlus,
                    // and the last two branches between them cover both values.
                    when {
                        this.isPlus -> {
                            fragment.binding.tvPlusStateMessage.isGone = true
                            fragment.binding.cvExpired.isGone = true
                            fragment.binding.btPlusState.isGone = true
                            fragment.binding.tvPlusRemainingDays.isVisible = true
                            // A null or non-positive count falls back to the less-than-one-day
                            // label: 5 gives the remaining-days text with 5, while 0 gives the
                            // fallback.
                            val remainingText =
                                this.plusRemainingDays?.takeIf { day -> day > 0 }?.let { day ->
                                    fragment.getString(R.string.format_remaining_days, day)
                                } ?: fragment.getString(R.string.label_valid_for_less_than_1_day)
                            fragment.binding.tvPlusRemainingDays.text = remainingText
                            fragment.binding.ivPlusStateMore.isVisible = true
                        }

                        // Never a member: the upgrade button shows without the expired badge.
                        !this.wasPlus -> {
                            fragment.binding.tvPlusStateMessage.isVisible = true
                            fragment.binding.cvExpired.isGone = true
                            fragment.binding.btPlusState.isVisible = true
                            fragment.binding.btPlusState.text =
                                fragment.binding.btPlusState.context.getString(R.string.label_upgrade_now)
                            fragment.binding.tvPlusRemainingDays.isGone = true
                            fragment.binding.ivPlusStateMore.isGone = true
                        }

                        // Former member: the expired badge and a reactivate button show.
                        this.wasPlus -> {
                            fragment.binding.tvPlusStateMessage.isVisible = true
                            fragment.binding.cvExpired.isVisible = true
                            fragment.binding.btPlusState.isVisible = true
                            fragment.binding.btPlusState.text =
                                fragment.binding.btPlusState.context.getString(R.string.label_reactivate)
                            fragment.binding.tvPlusRemainingDays.isGone = true
                            fragment.binding.ivPlusStateMore.isGone = true
                        }
                    }
                }
            }
        }
    }
}
