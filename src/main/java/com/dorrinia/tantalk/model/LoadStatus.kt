/*
 * Load outcome where Success holds data and Failure an error; Loading, typed Nothing, fits any
 * LoadStatus<T>.
 */
package com.dorrinia.tantalk.model

sealed class LoadStatus<out T> {
    class Success<T>(val data: T) : LoadStatus<T>()
    data object Loading : LoadStatus<Nothing>()
    class Failure(val error: Throwable) : LoadStatus<Nothing>()
}
