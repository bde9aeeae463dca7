/*
 * Lifecycle states a reading notification can be in.
 */
package com.dorrinia.tantalk.model

enum class ReadingNotificationStatus {
    /**
     * The adapter looks these up by exact name with valueOf.
     */
    UNREAD, READ, CANCEL
}
