/*
 * Runs one of two deferred web-view actions: mode 1 calls a page JavaScript function with an alert
 * button's id, and any other mode rebuilds the hosting activity's toolbar menu from a JSON list of
 * navigation buttons. The three untyped values are cast per mode, so callers must pass what that
 * mode expects. Both paths return Unit.
 */
package androidx.room

import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.aicall.SwitchListener
import app.util2.MenuBuilderFactory
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.webview.BaseWebViewActivity
import com.dorrinia.tantalk.core.webview.ShowMenuClickListener
import com.dorrinia.tantalk.core.webview.WebViewHost
import com.google.gson.reflect.TypeToken
import com.dorrinia.tantalk.model.JSNavButton
import com.dorrinia.tantalk.model.JsAlertButton
import app.media.GsonHolder
import app.collections.j0_2

// One class for several deferred actions; `a` selects which one an instance performs.
class d(
    @JvmField val a: Int,
    @JvmField val b: String?,
    @JvmField val c: Any?,
    @JvmField val d_2: Any?,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            1 -> {
                val activity = c as BaseWebViewActivity
                // Needs d_2 to be a non-empty list whose first element is a JsAlertButton, and the
                // web view to be non-null. Example: b "onAlert" and id "ok" produce
                // javascript:onAlert('ok').
                activity.webView!!.evaluateJavascript(
                    "javascript:" + b + "('" + ((d_2 as List<*>)[0] as JsAlertButton).id + "')",
                    null,
                )
                Unit
            }

            else -> {
                val jsInterface = c as WebViewHost
                val host = jsInterface.finishableRef
                // With no host attached the call does nothing.
                if (host != null) {
                    // b holds the JSON list of navigation buttons sent by the page
                    val parsed: Any? =
                        if (b!!.length != 0) {
                            runCatching { GsonHolder.gson.fromJson<Any?>(b, object : TypeToken<List<JSNavButton>>() {}.type) }.getOrNull()
                        } else {
                            null
                        }
                    // A parse failure, an empty string or a non-collection result all become an
                    // empty list, which just leaves the menu cleared.
                    val actions = (parsed as? Collection<*>) ?: emptyList<Any?>()
                    val callback = SwitchListener(jsInterface, d_2 as String, 12)
                    val jsActionView = host as BaseWebViewActivity
                    // Clearing first makes each call replace the previous buttons rather than add
                    // to them.
                    jsActionView.binding.e.menu.clear()
                    // Unfolded buttons become visible toolbar items, and folded ones go behind a
                    // single overflow item. Example: four buttons with one folded give item ids 0,
                    // 1 and 2, plus the overflow item with id 3.
                    val (buttons, dropdowns) = actions.partition { !(it as JSNavButton).folded }
                    buttons.forEachIndexed { i, element ->
                        val button = element as JSNavButton
                        val actionItem = jsActionView.binding.e.menu.add(0, i, i, button.text)
                        actionItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        val v_ =
                            jsActionView.layoutInflater.inflate(R.layout.menu_item, null, false)
                                ?: throw NullPointerException("rootView")
                        // The inflated menu_item layout must have a TextView as its root, or this
                        // cast throws.
                        val textView = v_ as TextView
                        textView.text = actionItem.title
                        val textColor = button.getTextColor(textView.context)
                        textView.setTextColor(textColor)
                        TextViewCompat.setCompoundDrawableTintList(
                            textView,
                            ColorStateList.valueOf(textColor),
                        )
                        // Null or blank icon strings are skipped; others are decoded into a bitmap
                        // drawable for the label.
                        button.icon?.takeUnless { it.isBlank() }?.let {
                            j0_2.m(textView, BitmapDrawable(jsActionView.resources, MenuBuilderFactory.decodeBase64(it)), null, 14)
                        }
                        // Each label click goes through the one SwitchListener built above,
                        // together with its own button.
                        textView.setOnClickListener(com.google.android.material.snackbar.a_2(callback, button, 1))
                        actionItem.setActionView(textView)
                    }
                    if (dropdowns.isNotEmpty()) {
                        val moreAction =
                            jsActionView.binding.e.menu.add(
                                0,
                                buttons.size,
                                buttons.size,
                                jsActionView.getString(R.string.label_more),
                            )
                        moreAction.setIcon(R.drawable.ic_more_16)
                        moreAction.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        moreAction.setOnMenuItemClickListener(
                            ShowMenuClickListener(
                                jsActionView,
                                dropdowns,
                                callback,
                            ),
                        )
                    }
                }
                Unit
            }
        }
}
