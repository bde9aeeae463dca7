/*
 * Gson-mapped list of notifications, paired with a total count read from the same JSON.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchNotificationsResult(
    @SerializedName("total") val total: Int,
    @SerializedName("list") val list: List<ReadingNotification>
) {

}
