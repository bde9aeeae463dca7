/*
 * Models three kinds of learning-setting question that share one shape, a title, a value and a
 * list of options, differing only in option type.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

// Gson picks the kind of each question through the adapter (a sealed class has no constructor).
@JsonAdapter(LearnSettingItemTypeAdapter::class)
sealed class LearnSettingItem {
    /**
     * Declared in the class body, so it is left out of each subclass's equals, hashCode, toString
     * and copy; it starts null.
     */
    var selectedOptionValue: String? = null

    data class Identity(
        @SerializedName("title") var title: String,
        @SerializedName("value") val value: String,
        @SerializedName("items") val options: List<LearnSettingOption.Identity>
    ) : LearnSettingItem()

    data class Goal(
        @SerializedName("title") var title: String,
        @SerializedName("value") val value: String,
        @SerializedName("items") val options: List<LearnSettingOption.Goal>
    ) : LearnSettingItem()

    data class Proficiency(
        @SerializedName("title") var title: String,
        @SerializedName("value") val value: String,
        @SerializedName("items") val options: List<LearnSettingOption.Proficiency>
    ) : LearnSettingItem()
}
