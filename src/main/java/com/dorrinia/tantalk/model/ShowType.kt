/*
 * Each constant carries its JSON string, and the annotation makes Gson convert it through
 * ShowTypeTypeAdapter.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ShowTypeTypeAdapter::class)
enum class ShowType(val value: String) {
    ShowTranslation("show_translation"),
    ClickShowTranslation("click_show_translation"),
    HideTranslation("hide_translation"),
    ClickShowOriginal("click_show_original")
}
