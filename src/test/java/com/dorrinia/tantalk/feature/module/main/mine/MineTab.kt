package com.dorrinia.tantalk.feature.module.main.mine

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.core.widget.dialog.ConfirmCancelDialog
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.stub.BackendStub
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The way a user reaches the Mine screens: logged in, the main screen, its Mine tab. */
object MineTab {
    /** The main screen the Mine tab is on. */
    lateinit var main: ActivityController<MainActivity>

    /** Logs in as phone (the saved user as the login screen keeps it) and opens the Mine tab. */
    fun open(backend: BackendStub, phone: String): MineFragment {
        AppState.logIn(backend, phone)
        AppSettings.instance.setUser(runBlocking { c_2.s().getUserProfile().data.userProfile })
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = main.get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.item_mine
        var mine: MineFragment? = null
        AppState.waitFor {
            mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.isResumed }
            mine != null
        }
        return mine!!
    }

    /** Clicks the view and opens the activity it starts, as the system would. */
    inline fun <reified T : Activity> next(from: Activity, view: View): T {
        view.performClick()
        return started(from)
    }

    /** A finger's tap at the middle of view, given to its window as the screen does; opens what it starts. */
    inline fun <reified T : Activity> tap(from: Activity, view: View): T {
        tap(view)
        return started(from)
    }

    /** A finger's tap at the middle of view (or at a point of it), given to its window as the screen does, once the window is laid out. */
    fun tap(view: View, point: PointF? = null) {
        AppState.waitFor { view.isShown && view.width > 0 && view.height > 0 && !view.rootView.isLayoutRequested }
        check(view.isShown && view.width > 0 && view.height > 0) { "not on screen: ${view.width} x ${view.height}" }
        // A user scrolls it into sight first.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + (point?.x ?: (view.width / 2f))
        val y = at[1] + (point?.y ?: (view.height / 2f))
        val seen = Rect()
        check(view.getGlobalVisibleRect(seen) && seen.contains(x.toInt(), y.toInt())) { "out of sight at $x, $y" }
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's tap on the character at offset of a laid-out text view (a word of it, a link). */
    fun tap(view: TextView, offset: Int) {
        AppState.waitFor { view.layout != null }
        val line = view.layout.getLineForOffset(offset)
        tap(view, PointF(view.totalPaddingLeft + view.layout.getPrimaryHorizontal(offset),
            view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f))
    }

    /** Opens the activity that from has started. */
    inline fun <reified T : Activity> started(from: Activity): T {
        AppState.waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        check(intent.component?.className == T::class.java.name) { "started ${intent.component?.className}" }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The confirm/cancel dialog showing now (title and message), after it appears. */
    fun dialog(): ConfirmCancelDialog {
        AppState.waitFor { ShadowDialog.getShownDialogs().any { it is ConfirmCancelDialog && it.isShowing } }
        return ShadowDialog.getShownDialogs().last { it is ConfirmCancelDialog && it.isShowing } as ConfirmCancelDialog
    }

    /** Presses the confirm button of the showing confirm/cancel dialog. */
    fun confirm() {
        dialog().findViewById<View>(R.id.btn_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text of the last toast (utilcode's toasts carry it in their view). */
    fun toast(): String? {
        AppState.waitFor { ShadowToast.getLatestToast() != null }
        return Screen.toast()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** What a laid-out text field displays: a hidden password shows dots. */
    fun shown(field: TextView): String {
        AppState.waitFor { field.layout != null && !field.rootView.isLayoutRequested }
        return field.layout.text.toString()
    }

    /** The views of ids show and stand from the top of the laid-out screen down in the order given (the order a user reads them). */
    fun assertReadingOrder(activity: Activity, vararg ids: Int) {
        AppState.waitFor { !activity.window.decorView.isLayoutRequested }
        check(ids.all { activity.findViewById<View>(it).isShown }) { "not all shown" }
        val top = { id: Int -> IntArray(2).also { activity.findViewById<View>(id).getLocationInWindow(it) }[1] }
        org.junit.Assert.assertEquals(ids.toList(), ids.sortedBy(top))
    }
}
