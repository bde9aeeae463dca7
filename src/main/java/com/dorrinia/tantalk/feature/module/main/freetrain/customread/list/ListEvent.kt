package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

/** What was tapped on a practice row: the row itself, or its more button. */
enum class ListEvent { Click, Action1 }
