package com.dorrinia.tantalk.core.base

/**
 * A UI action for the host activity: 1 show loading, 2 update loading text, 3 dismiss loading,
 * 4 toast, 6 finish, 7 finish with RESULT_OK, 8 request failure, 9 client out of date.
 */
class UiEvent(
    val type: Int,
    val message: String? = null,
    val exception: com.dorrinia.tantalk.model.NetworkException? = null,
    private val action: (() -> Unit)? = null,
) {
    operator fun invoke() {
        action?.invoke()
    }
}
