package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.os.Bundle
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.databinding.ActivitySpokenBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter

/**
 * SpokenActivity 的局部变量提供者
 */
internal class SpokenActivityProvider(
    private val activity: SpokenActivity,
    private val caseIndex: Int,
) : () -> Any {
    /**
     * Each caseIndex yields one value or side effect for SpokenActivity; the result type varies by
     * case, so callers cast it.
     */
    override operator fun invoke(): Any = with(activity) {
        when (caseIndex) {
            0 -> finish()

            1 -> {
                val model = viewModel.value
                BaseUtils.launchInViewModelScope(model) {
                    model.loadDictDialects()
                }
                Unit
            }

            // Case 3 casts tabTitles.value to String and case 4 casts subtitle.value to ArrayList,
            // so those values must already hold those types.
            2 -> ActivitySpokenBinding.inflate(layoutInflater)

            3 -> BaseViewModelFactory(
                application,
                tabTitles.value as String
            )

            // One SpokenFragment per tag, each receiving its tag under KEY_SPOKEN_TAG; page titles
            // are left empty.
            4 -> PagerAdapter(this).apply {
                (subtitle.value as ArrayList<*>).forEach { key ->
                    addFragment(SpokenFragment().apply {
                        arguments = Bundle().apply {
                            putString("KEY_SPOKEN_TAG", key as String)
                        }
                    }, "")
                }
            }

            // Missing extras fall back to an empty string, or an empty list for any caseIndex
            // above 6, never null.
            5 -> intent.getStringExtra("KEY_TYPE_ID") ?: ""
            6 -> intent.getStringExtra("KEY_SPOKEN_TITLE") ?: ""
            else -> intent.getStringArrayListExtra(
                "KEY_TAG_LIST"
            ) ?: arrayListOf()
        }
    }
}
