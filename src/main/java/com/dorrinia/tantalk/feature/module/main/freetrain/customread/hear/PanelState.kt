package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

/** What the hear screen's panel shows. */
sealed class PanelState

data object Empty : PanelState()

data class Translate(val phrase: String) : PanelState()

/** A value handed out once: getContentIfNotHandled gives null after the first read. */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
