/*
 * Gson-mapped scene name and id, the entry type listed by FetchDiySceneListResult.
 */
package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

data class DiyScene(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String
)
