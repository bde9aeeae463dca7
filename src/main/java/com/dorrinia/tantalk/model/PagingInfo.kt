/*
 * Pairs a Paging value with the status of the latest page load.
 */
package com.dorrinia.tantalk.model

data class PagingInfo<T>(
    var paging: Paging,
    var pagingStatus: PagingStatus<T>
)
