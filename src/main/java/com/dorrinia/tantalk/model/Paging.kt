/*
 * Offset-based paging cursor that changes its offset in place. nextPage returns the current offset
 * and then adds limit, while reset, subOffset and previousPage move it back.
 */
package com.dorrinia.tantalk.model

data class Paging(
    var offset: Int = 0,
    val limit: Int = DEFAULT_LIMIT) {
    companion object {
        const val DEFAULT_LIMIT = 20
    }

    fun reset() {
        offset = 0
    }

    /**
     * After one nextPage with limit 20, offset is 20 and this still returns true.
     */
    fun isFirstPage() = offset <= limit

    fun subOffset() {
        offset -= 1
    }

    /** Advances by one page and returns the offset before advancing. */
    fun nextPage(): Int {
        @Suppress("LocalVariableName") val _offset = offset
        offset += limit
        return _offset
    }

    fun previousPage() {
        // When offset is zero, nothing changes.
        if(offset == 0) return
        offset -= limit
    }
}
