/*
 * Creates objects for GlossaryActivity through a no-argument function that returns Any, so each
 * caller must cast the result to the type that matches the type code it passed.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.databinding.ActivityGlossaryBinding

// 0: 创建视图绑定; 其他: 提供 ViewModel 工厂.
internal class GlossaryInitializer(
    private val activity: GlossaryActivity,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                return ActivityGlossaryBinding.inflate(activity.layoutInflater)
            }
            else -> {
                // Returns the shared AndroidViewModelFactory instance for the activity's
                // Application, not a new factory for each call.
                return ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
            }
        }
    }
}
