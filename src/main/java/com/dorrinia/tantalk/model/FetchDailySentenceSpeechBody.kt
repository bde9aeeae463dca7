/*
 * Gson request body that carries a sentence text and a speed, both as strings.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchDailySentenceSpeechBody(

    @SerializedName("sentence")
    val sentence: String,

    @SerializedName("speed")
    val speed: String

)
