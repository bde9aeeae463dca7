/*
 * Returns a value chosen by type code: code 0 gives a newly inflated sentence-tips binding, and
 * any other code gives the TipsParams stored under KEY_TIPS_PARAMS in the fragment's arguments.
 * That second case throws if the arguments or the entry are missing.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import androidx.core.os.BundleCompat
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentSentenceTipsBinding

class SentenceTipsProvider(private val frg: SentenceTipsFragment, private val type: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                frg.layoutInflater.inflate(R.layout.fragment_sentence_tips, null, false)
                    .let { FragmentSentenceTipsBinding.bind(it) }
            }

            else -> {
                frg.requireArguments().run {
                    BundleCompat.getParcelable(
                        this,
                        "KEY_TIPS_PARAMS",
                        TipsParams::class.java
                    )
                }!!

            }
        }

    }
}
