/*
 * Hands out the host activity's ViewModelStore, so ViewModels obtained through it are shared with
 * that activity and last as long as it does.
 */
package com.dorrinia.tantalk.feature.module.main.basics.exercises

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
}
