/*
 * Supplies one of two values for SentenceScoringDialogFragment depending on action: 0 inflates the
 * dialog's view binding with no parent, and any other value reads the LaunchParams stored under
 * the "launchParams" argument key.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring

import androidx.core.os.BundleCompat
import com.dorrinia.tantalk.databinding.FragmentSentenceScoringDialogBinding

class SentenceScoringBindingProvider(
    private val fragment: SentenceScoringDialogFragment,
    action: Int
) : () -> Any {
    private val action = action

    override fun invoke(): Any {
        return when (action) {
            0 -> FragmentSentenceScoringDialogBinding.inflate(
                fragment.layoutInflater, null, false
            )

            else -> {
                // The !! throws when no LaunchParams is stored under that key.
                BundleCompat.getParcelable(
                    fragment.requireArguments(),
                    "launchParams",
                    SentenceScoringDialogFragment.LaunchParams::class.java
                )!!
            }
        }
    }
}
