package com.dorrinia.tantalk

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The main screen as a logged-in user reaches it, and finding what it shows. */
object Home {
    /** Logs in with phone, keeps the profile as the login screen does, and opens the main screen. */
    fun open(backend: BackendStub, phone: String): ActivityController<MainActivity> {
        AppState.logIn(backend, phone)
        AppSettings.instance.setUser(runBlocking { c_2.s().getUserProfile().data.userProfile })
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** The shown view with exactly this text, in any window (or in root's). */
    fun text(text: String, root: View? = null): View? =
        (root?.let { listOf(it) } ?: Screen.roots()).firstNotNullOfOrNull { find(it) { v -> v is TextView && v.isShown && v.text?.toString() == text } }

    /** The shown views with this id, in any window. */
    fun all(id: Int): List<View> = Screen.roots().flatMap { collect(it) { v -> v.id == id && v.isShown } }

    /** Taps the view, or the nearest of its parents that takes taps (list rows). */
    fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        checkNotNull(v) { "Nothing takes taps on $view" }.performClick()
    }

    private fun find(view: View, match: (View) -> Boolean): View? = collect(view, match).firstOrNull()

    private fun collect(view: View, match: (View) -> Boolean): List<View> {
        val own = if (match(view)) listOf(view) else emptyList()
        return if (view is ViewGroup) own + (0 until view.childCount).flatMap { collect(view.getChildAt(it), match) } else own
    }
}
