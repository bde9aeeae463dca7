/*
 * Supplies CreationExtras for a ViewModel lookup; a given producer's extras take priority,
 * otherwise the host activity's defaults are read at call time, which throws if the fragment is
 * detached.
 */
package com.dorrinia.tantalk.feature.module.main.basics.exercises

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
