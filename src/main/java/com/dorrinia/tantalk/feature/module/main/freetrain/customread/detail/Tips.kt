/*
 * Holds a title and a message as one immutable value.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

data class Tips(
    val title: String,
    val message: String
)
