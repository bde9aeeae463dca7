/*
 * Zero-argument function whose branch is chosen by caseIndex: 0 shows loading, 1 inflates
 * ActivityPersonalBinding, 2 returns the AndroidViewModelFactory, and others dismiss loading. Each
 * call reruns its branch, so case 1 inflates a new binding every time.
 */
package com.dorrinia.tantalk.feature.module.main.mine.personal

import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.databinding.ActivityPersonalBinding

class PersonalLambdaFactory(
    val activity: PersonalActivity,
    val caseIndex: Int,
) : () -> Any? by {
    when (caseIndex) {
        0 -> {
            activity.showLoading(null)
            Unit
        }

        1 -> {
            ActivityPersonalBinding.inflate(activity.layoutInflater)
        }

        2 -> {
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
        }

        else -> {
            activity.dismissLoading()
            Unit
        }
    }
}
