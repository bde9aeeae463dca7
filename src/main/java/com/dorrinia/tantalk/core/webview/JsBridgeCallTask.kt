/*
 * Runs one action against the hosting web view activity, chosen by switchingField. Case 0 calls a
 * JavaScript function with the theme mode, case 1 with no argument, and case 2 with a fixed
 * greeting. Case 3 schedules the theme call on the UI thread, and any other value writes the
 * function name into a bound text view. Every branch casts the host's finishableRef to
 * BaseWebViewActivity and skips its work when that is null.
 */
package com.dorrinia.tantalk.core.webview

import kotlin.jvm.internal.Ref

class JsBridgeCallTask(val bridge: WebViewHost,
                       val functionName: String,
                       val switchingField: Int) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (switchingField) {
            0 -> {
                val activity = bridge.finishableRef as BaseWebViewActivity?
                activity?.webView?.evaluateJavascript(
                    "javascript:$functionName('${bridge.getThemeMode()}')",
                    EmptyValueCallback()
                )
            }

            1 -> {
                val result = Ref.ObjectRef<String>()
                // The holder starts at "2", and StringResultCallback overwrites it once the script
                // result is delivered.
                result.element = "2"
                val activity = bridge.finishableRef as BaseWebViewActivity?
                activity?.webView?.evaluateJavascript(
                    "javascript:$functionName()",
                    StringResultCallback(result)
                )
                return result.element
            }

            2 -> {
                val activity = bridge.finishableRef as BaseWebViewActivity?
                activity?.webView?.evaluateJavascript(
                    "javascript:$functionName('hello from callback')",
                    EmptyValueCallback()
                )
            }

            // Wraps a copy of this task with switchingField 0 so the theme-mode call runs on the
            // activity's UI thread.
            3 -> {
                val activity = bridge.finishableRef as BaseWebViewActivity?
                activity?.runOnUiThread(
                    ActivityRunnable(
                        0,
                        JsBridgeCallTask(
                            bridge = bridge,
                            functionName = functionName,
                            switchingField = 0
                        )
                    )
                )
            }

            else -> {
                val activity = bridge.finishableRef as BaseWebViewActivity?
                if (activity != null) {
                    activity.binding.g.text = functionName
                }
            }
        }
        // Every branch except case 1 returns Unit as its result.
        return Unit
    }
}
