/*
 * Gives the status values that FunctionalLabInfo.status can take when Gson reads JSON.
 */
package com.dorrinia.tantalk.model

enum class FunctionalLabInfoStatus {
    NORMAL,
    DOING,
    PENDING
}
