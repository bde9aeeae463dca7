/*
 * Gson-mapped setting row pairing a dictionary id with an integer order and a visibility flag.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class DictionarySettingItem(
    @SerializedName("dictionary_id")
    val dictionaryId: String, // 词典的id
    @SerializedName("order")
    val order: Int,
    @SerializedName("visible")
    val visible: Boolean //是否展示
)
