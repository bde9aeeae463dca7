/*
 * Maps each kind to one value or action for the editor activity. It reads the activity's intent,
 * binding, layout inflater and application when invoke runs, not when the provider is constructed.
 * Kind 4 yields Unit, and its effect is moving the pager.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import androidx.core.content.IntentCompat
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.databinding.ActivityCustomReadEditorBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.feature.module.login.RadioCheckedChangeListener
import com.dorrinia.tantalk.model.PracticeCustomListRule

// Supplies the activity's lazily created values, selected by kind
class EditorLazyProvider(private val activity: CustomReadEditorActivity, private val kind: Int): () -> Any? {
    override fun invoke(): Any? {
        val holder = activity
        return when (kind) {
            0 -> PagerAdapter(activity)
            1 -> RadioCheckedChangeListener(activity, 4)
            2 -> activity.onPageChangeListener
            3 -> IntentCompat.getParcelableExtra(holder.intent, "practiceCustomListRule"
                , PracticeCustomListRule::class.java) !!
            4 -> {
                // The page is reset only when the pager is not already on the first page.
                if (holder.binding.containerVp.currentItem != 0) {
                    holder.binding.containerVp.currentItem = 0
                }
                Unit
            }
            5 -> ActivityCustomReadEditorBinding.inflate(holder.layoutInflater)
            else -> BaseViewModelFactory(holder.application, EditorLazyProvider(holder, 3)())
        }
    }
}
