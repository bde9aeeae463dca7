/*
 * Gson reply to sending an event, holding the one object under the "event" key.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class SendEventsResponse(
    @SerializedName("event")
    val event: Event
) {
    /**
     * Both times stay strings and are not parsed here; Gson can still leave these non-null fields
     * null if the JSON omits them.
     */
    data class Event(
        @SerializedName("id")
        val id: String,
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("key")
        val key: String,
        @SerializedName("value")
        val value: String,
        @SerializedName("extra")
        val extra: String,
        @SerializedName("created_time")
        val createdTime: String,
        @SerializedName("deleted_time")
        val deletedTime: String
    )
}
