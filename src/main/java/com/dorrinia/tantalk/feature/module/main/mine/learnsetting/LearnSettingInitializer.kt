/*
 * Supplies values to LearnSettingActivity, chosen by index: 0 inflates the screen layout and
 * returns its binding, 1 opens MainActivity and finishes this screen, 2 builds a
 * BaseViewModelFactory from the current entrance type, and any other index reads the EntranceType
 * parcelable stored under "entrance_type" in the launching intent.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting

import android.content.Intent
import androidx.core.content.IntentCompat
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.databinding.ActivityLearnSettingBinding
import com.dorrinia.tantalk.feature.module.main.MainActivity

class LearnSettingInitializer(
    private val activity: LearnSettingActivity,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (index) {
            0 -> activity.layoutInflater.inflate(R.layout.activity_learn_setting, null, false).run {
                ActivityLearnSettingBinding.bind(this)
            }
            1 -> activity.startActivity(Intent(activity, MainActivity::class.java)).run {
                activity.finish()
            }
            2 -> BaseViewModelFactory(activity.application, activity.entranceType.value)
            else -> {
                val extra = IntentCompat.getParcelableExtra(
                    activity.intent,
                    "entrance_type",
                    EntranceType::class.java,
                )
                // Throws NullPointerException when the intent carries no such extra.
                extra!!
            }
        }

}
