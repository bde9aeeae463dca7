package com.dorrinia.tantalk.core.webview

import e9.ProducerFunction
import kotlin.jvm.internal.Ref

class JsBridgeCallTask(val bridge: JsBridgeHost,
                       val functionName: String,
                       val switchingField: Int) : ProducerFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (switchingField) {
            0 -> {
                val activity = bridge.finishable as BaseWebViewActivity?
                activity?.webView?.evaluateJavascript(
                    "javascript:$functionName('${bridge.themeMode}')",
                    EmptyValueCallback()
                )
            }

            1 -> {
                val result = Ref.ObjectRef<String>()
                result.element = "2"
                val activity = bridge.finishable as BaseWebViewActivity?
                activity?.webView?.evaluateJavascript(
                    "javascript:$functionName()",
                    StringResultCallback(result)
                )
                return result.element
            }

            2 -> {
                val activity = bridge.finishable as BaseWebViewActivity?
                activity?.webView?.evaluateJavascript(
                    "javascript:$functionName('hello from callback')",
                    EmptyValueCallback()
                )
            }

            3 -> {
                val activity = bridge.finishable as BaseWebViewActivity?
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
                val activity = bridge.finishable as BaseWebViewActivity?
                if (activity != null) {
                    activity.binding.tvTitle.text = functionName
                }
            }
        }
        return Unit
    }
}
