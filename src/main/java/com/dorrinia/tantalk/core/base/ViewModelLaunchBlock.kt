/*
 * Runs a stored suspend block with the given scope as its receiver.
 */
package com.dorrinia.tantalk.core.base

import kotlinx.coroutines.CoroutineScope

class ViewModelLaunchBlock(
    private val execute: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) = scope.execute()
}
