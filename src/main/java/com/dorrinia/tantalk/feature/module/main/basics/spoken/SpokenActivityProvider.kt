/*
 * Turns an integer case into either an action on SpokenActivity or a value built from it. Cases 0
 * and 1 act and return Unit. Cases 2 to 4 build the binding, view-model factory and pager adapter,
 * and higher cases read intent extras with empty fallbacks. Cases reuse each other by creating and
 * invoking new providers.
 */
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
     * with(activity) gives each branch direct access to the activity's members. Because the result
     * type is Any, each caller must cast to the type its case returns.
     */
    override operator fun invoke(): Any = with(activity) {
        when (caseIndex) {
            0 -> finish()

            1 -> {
                val model = viewModel
                BaseUtils.launchInViewModelScope(model) {
                    LoadDictDialectsAction(model).run()
                }
                // Returning Unit explicitly fixes this branch's result, whatever
                // launchInViewModelScope itself returns.
                Unit
            }

            // Cases 3 and 4 read the intent's type id (case 5) and tag list (case 7).
            2 -> ActivitySpokenBinding.inflate(layoutInflater)

            3 -> BaseViewModelFactory(
                application,
                SpokenActivityProvider(activity, 5)() as String
            )

            // One SpokenFragment per tag, each receiving its tag under spokenTag; page titles
            // are left empty.
            4 -> PagerAdapter(this).apply {
                (SpokenActivityProvider(activity, 7)() as ArrayList<*>).forEach { key ->
                    addFragment(SpokenFragment().apply {
                        arguments = Bundle().apply {
                            putString("spokenTag", key as String)
                        }
                    }, "")
                }
            }

            // A missing type id becomes an empty string, and case 3 passes that string straight to
            // the factory.
            5 -> intent.getStringExtra("KEY_TYPE_ID") ?: ""
            6 -> intent.getStringExtra("KEY_SPOKEN_TITLE") ?: ""
            else -> intent.getStringArrayListExtra(
                "KEY_TAG_LIST"
            ) ?: arrayListOf<String>()
        }
    }
}
