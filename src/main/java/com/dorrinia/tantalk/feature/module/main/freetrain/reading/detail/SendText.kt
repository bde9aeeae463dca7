package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

/** A header text of the detail page (title or content). */
data class SendText(val title: String)
