/*
 * Gson-mapped settings for a dialog, with helpers that choose the button layout from the parsed
 * button list and alignment string.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class DialogParams(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("cancelable")
    val cancelable: Boolean? = false,
    @SerializedName("button_align")
    val buttonAlign: String? = "",
    @SerializedName("buttons")
    val buttons: List<JsAlertButton>,
    @SerializedName("button_callback")
    val buttonCallback:String? = ""
){
    /**
     * True only for two or more buttons, so an empty list gives false.
     */
    fun isMultiButton(): Boolean {
       return buttons.size > 1
    }

    /**
     * The match is case-sensitive, so "vertical" or a null alignment gives false.
     */
    fun isVertical(): Boolean {
        return "VERTICAL".contentEquals(buttonAlign)
    }
}
