package com.dorrinia.tantalk.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts down from duration seconds in steps of interval seconds within scope, calling
 * postViewState on every tick and onFinish at the end.
 */
abstract class CountDownHelper(
    private val scope: CoroutineScope,
    private val duration: Int,
    private val interval: Int,
) {
    var secondsUntilFinished: Int = duration
        private set

    private var job: Job? = null

    fun start() {
        job?.cancel()
        secondsUntilFinished = duration
        job = scope.launch {
            while (secondsUntilFinished > 0) {
                postViewState()
                delay(interval * 1000L)
                secondsUntilFinished -= interval
            }
            onFinish()
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }

    abstract fun postViewState()

    open fun onFinish() {}
}
