/*
 * Supplies either the view binding or the sentence model for CustomReadScoringFragment, returned
 * as Any, so callers must cast the result.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import androidx.core.os.BundleCompat
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentPracticeScoringBinding
import com.dorrinia.tantalk.model.ReadSentenceUiModel

/**
 * type 0: inflates the scoring binding, other types: reads the sentence argument.
 */
class ScoringBindingFactory(
    val fragment: CustomReadScoringFragment,
    val type: Int
) : () -> Any {
    override fun invoke(): Any = when (type) {
        // The layout is inflated with no parent, so no container layout params apply here.
        0 -> FragmentPracticeScoringBinding.bind(
            fragment.layoutInflater
                .inflate(R.layout.fragment_practice_scoring, null, false)
        )
        else -> BundleCompat.getParcelable(
            fragment.requireArguments(),
            "sentence",
            ReadSentenceUiModel::class.java
        )!!
    }
}
