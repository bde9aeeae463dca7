/*
 * Creates one of two lazily built values for DebugActivity: mode 0 inflates its view binding and
 * any other mode gives the application's view model factory, returned as Any.
 */
package com.dorrinia.tantalk.feature.module.main.mine.debug

import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.databinding.ActivityDebugBinding

class DebugActivityLazy(
    private val activity: DebugActivity,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> ActivityDebugBinding.inflate(activity.layoutInflater)
        else -> ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
    }
}
