package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/**
 * Model of talk setting option
 */
data class TalkSettingOption (
    // voice setting for requesting API
    @SerializedName("voice_name")
    val voiceNameId: String,
    // voicer name for display
    @SerializedName("title")
    val title: String,
    // voice url for playing.
    @SerializedName("voice_url")
    val voiceUrl: String,
    // list of speed data
    @SerializedName("speed")
    val speedList: List<Speed>,
    // current selection state
    var isSelect: Boolean = false
) {
    /**
     * Each speed entry keeps its own isSelect flag, set apart from the option's flag. It has no
     * SerializedName, so it is not read from the response and takes its false default when built
     * in code.
     */
    data class Speed (
        // speed data for request API
        @SerializedName("id")
        val speedId: SpeedId,
        // speed display name
        @SerializedName("title")
        val title: String,
        // speed
        @SerializedName("speed")
        val speed: Double,
        // current selection state
        var isSelect: Boolean = false
    )
}
