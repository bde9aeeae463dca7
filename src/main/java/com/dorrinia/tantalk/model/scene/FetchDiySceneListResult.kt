/*
 * Gson-mapped list of DiyScene entries alongside an integer "total" read as its own field.
 */
package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

data class FetchDiySceneListResult(
    @SerializedName("total")
    val total: Int,
    @SerializedName("list")
    val list: List<DiyScene>
)
