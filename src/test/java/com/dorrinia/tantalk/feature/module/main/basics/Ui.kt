package com.dorrinia.tantalk.feature.module.main.basics

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Screen

/** Finds shown texts in every window and taps them as a user does (the nearest clickable view). */
object Ui {
    fun shown(text: String): TextView? = Screen.roots().reversed().firstNotNullOfOrNull { find(it, text) }

    private fun find(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Waits until text is shown, then clicks it or its nearest ancestor with a click listener. */
    fun tap(text: String) {
        AppState.waitFor { shown(text) != null }
        var view: View? = shown(text) ?: error("\"$text\" is not shown; the screen shows ${Screen.texts()}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: error("nothing handles a tap on \"$text\"")).performClick()
    }
}
