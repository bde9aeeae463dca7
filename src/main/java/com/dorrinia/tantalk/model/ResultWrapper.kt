/*
 * Sealed outcome type, so a when-expression can match its three cases exhaustively.
 */
package com.dorrinia.tantalk.model

sealed class ResultWrapper<out T> {
    data class Success<T>(val value: T) : ResultWrapper<T>()
    /**
     * Both fields are optional, and because T is out, this Nothing subtype fits any
     * ResultWrapper<T>.
     */
    data class GenericError(val code: Int? = null, val errorMessage: String? = null) : ResultWrapper<Nothing>()
    data object NetError : ResultWrapper<Nothing>()
}
