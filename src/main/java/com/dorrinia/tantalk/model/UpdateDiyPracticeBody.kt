/*
 * Models the JSON body saving an edited DIY practice: title, sentence ids, and separate lists of
 * edits, additions and deletions.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UpdateDiyPracticeBody(
    @SerializedName("title") val title: String,
    @SerializedName("sentence_ids") val sentenceIds: List<String>,
    @SerializedName("update_info") val updateInfos: List<UpdateInfo>,
    @SerializedName("add_info") val addInfos: List<AddInfo>,
    @SerializedName("delete_ids") val deleteIds: List<String>
) {
    data class UpdateInfo(
        @SerializedName("id") val id: String,
        @SerializedName("sentence") val sentence: String
    )

    /**
     * The index is a String, so it serializes as a JSON string rather than a number.
     */
    data class AddInfo(
        @SerializedName("replace_index") val replaceIndex: String,
        @SerializedName("sentence") val sentence: String
    )
}
