package com.dorrinia.tantalk.core.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.full.primaryConstructor

/**
 * args are passed in order to the primary constructor of the model class; their count and types
 * must match it, or call throws.
 */
class BaseViewModelFactory(vararg val args: Any?) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return modelClass.kotlin.primaryConstructor?.call(*args)
            ?: throw  IllegalArgumentException("$modelClass primaryConstructor is null")
    }
}
