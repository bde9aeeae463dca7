/*
 * Supplies the lazily created pieces of GlossaryListActivity, one per kind: 0 inflates the view
 * binding, 1 builds the view model factory from the vocabulary type's id, 2 creates the adapter
 * wired to a GlossaryListActivityHolder, and 3 reads the VocabularyType intent extra. Any other
 * kind restarts glossary collection and returns Unit.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossarylist

import androidx.core.content.IntentCompat
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.databinding.ActivityGlossaryListBinding
import com.dorrinia.tantalk.model.VocabularyType

class GlossaryListProvider(
    private val activity: GlossaryListActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val b = activity
        when (kind) {
            0 -> return ActivityGlossaryListBinding.inflate(b.layoutInflater)
            1 -> return BaseViewModelFactory(
                b.application,
                b.vocabularyType?.typeId
            )
            2 -> return GlossaryListAdapter().apply { clickListener = GlossaryListActivityHolder(b) }
            // This throws a NullPointerException when the intent lacks KEY_VOCABULARY_TYPE.
            3 -> return IntentCompat.getParcelableExtra(
                b.intent,
                "KEY_VOCABULARY_TYPE",
                VocabularyType::class.java
            )!!
            else -> {
                // GlossaryStateObserver uses kind 4 as its retry action after a failed load.
                val model = b.viewModel
                model.launchInViewModelScope { GlossaryCollectorTask(model).collect() }
                return Unit
            }
        }
    }
}
