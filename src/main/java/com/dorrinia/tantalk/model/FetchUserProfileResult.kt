/*
 * Gson-mapped user profile response holding the profile, the plus subscription data and a list of
 * server feature switches. The computed properties look up switches in the features list. Each
 * lookup stops at the first match and treats a missing switch as false.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchUserProfileResult(
        @SerializedName("user")
        val userProfile: UserProfile,
        @SerializedName("plus")
        val plus: Plus,
        @SerializedName("features")
        val features: List<Feature>
) {
    /**
     * Finds the first feature with this id and is true only when its value is the string "1". A
     * missing feature, a null value, or a value such as "true" all give false.
     */
    val isShowLaboratory get() = features.find { it.id == "laboratory_show_test" }?.value == "1"
    /**
     * Takes the first feature whose activities list is non-null and checks only that list. For
     * example, if the first such feature has an empty list, the result is false even when a later
     * feature has activities.
     */
    val isShowWelfareIcon
        get() = features.find { it.activities != null }?.activities?.isNotEmpty() == true
    val isShowUserGuide get() = features.find { it.id == "user_guide_test" }?.value == "1"
    val isShowMytanInviteDialog get() = features.find { it.id == "mytan_invitation_popup" }?.value == "1"
    val isShowUnlimitedPlusPopup get() = features.find { it.id == "unlimited_plus_popup" }?.value == "1"

    /**
     * All fields are nullable, so one entry can carry either an id and value switch or an
     * activities list.
     */
    data class Feature(
            @SerializedName("activities")
            val activities: List<Activity>?,
            @SerializedName("id")
            val id: String?,
            @SerializedName("value")
            val value: String?
    ) {
        data class Activity(
                @SerializedName("id")
                val id: String,
                @SerializedName("button")
                val button: Button
        ) {
            /**
             * withToken and openMode tell how the button's link should be opened.
             */
            data class Button(
                    @SerializedName("text")
                    val text: String,
                    @SerializedName("link")
                    val link: String,
                    @SerializedName("open_mode")
                    val openMode: String,
                    @SerializedName("with_token")
                    val withToken: Boolean
            )
        }
    }
}
