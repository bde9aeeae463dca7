/*
 * Builds view models by calling, through Java reflection, the first public constructor whose
 * parameters fit the arguments given to the factory.
 */
package com.dorrinia.tantalk.core.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class BaseViewModelFactory(vararg val args: Any?) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // kotlin-reflect is not on the class path: take the constructor whose parameters fit args
        val constructor = modelClass.constructors.firstOrNull { c ->
            c.parameterCount == args.size && c.parameterTypes.indices.all { i ->
                val arg = args[i]
                // A null fits any parameter, and a boxed value fits its primitive. For example,
                // with args (app, 5), a constructor (Application, int) matches because Integer is
                // the object type of int.
                arg == null || c.parameterTypes[i].let { it.isInstance(arg) || (it.isPrimitive && it.kotlin.javaObjectType.isInstance(arg)) }
            }
        } ?: throw  IllegalArgumentException("$modelClass primaryConstructor is null")
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(*args) as T
    }
}
