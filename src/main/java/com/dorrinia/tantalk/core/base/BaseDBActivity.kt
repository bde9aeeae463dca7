/*
 * Sets a data-binding layout as the activity content, with this activity as the binding's
 * lifecycle owner so that LiveData used in the layout is observed and updates the views.
 */
package com.dorrinia.tantalk.core.base

import androidx.databinding.ViewDataBinding

abstract class BaseDBActivity<VB : ViewDataBinding> : BaseViewActivity() {

    lateinit var _binding: ViewDataBinding

    final override fun bindContent() {
        _binding = createBinding()
        _binding.lifecycleOwner = this
        setContentView(_binding.root)
    }

    abstract fun createBinding(): ViewDataBinding

}
