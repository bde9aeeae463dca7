/*
 * Returns the host activity's default ViewModel factory, resolved on each call, so a fragment
 * builds ViewModels with its activity's factory.
 */
package com.dorrinia.tantalk.feature.module.main.basics.exercises

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
