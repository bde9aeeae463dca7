/*
 * The outcome of a page load is either its new items or the thrown error. Because T is covariant,
 * Error fits any item type.
 */
package com.dorrinia.tantalk.model

sealed class PagingStatus<out T> {
    data class Success<T>(var newItems: List<T>) : PagingStatus<T>()
    data class Error(val error: Throwable) : PagingStatus<Nothing>()
}
