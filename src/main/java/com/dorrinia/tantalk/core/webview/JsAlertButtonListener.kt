/*
 * Sends a tapped dialog button back to the page as a JavaScript call.
 */
package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.JsAlertButton
import ui.dialog.ButtonSelection

class JsAlertButtonListener(
    val activity: BaseWebViewActivity,
    val functionName: String?,
    val buttons: List<JsAlertButton>,
) :
    (Int, ButtonSelection) -> Unit {

    override fun invoke(position: Int, button: ButtonSelection) {
        // With functionName "f" and button id "ok", this runs f('ok'); button.index picks the
        // entry from buttons.
        activity.webView?.evaluateJavascript(
            "javascript:${functionName}('${buttons[button.index].id}')",
            null
        )
    }
}
