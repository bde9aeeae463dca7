package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

/** What the practice edit screen does with its sentences: edit text, reorder, or delete. */
enum class EditMode { Content, Order, Delete }
