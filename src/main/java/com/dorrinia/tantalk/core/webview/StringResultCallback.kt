/*
 * Copies the string a WebView script evaluation reports into a shared holder, replacing whatever
 * value it held before.
 */
package com.dorrinia.tantalk.core.webview

import android.webkit.ValueCallback
import kotlin.jvm.internal.Ref

internal class StringResultCallback(private val holder: Ref.ObjectRef<String>) : ValueCallback<String> {

    @Suppress("UNCHECKED_CAST")
    override fun onReceiveValue(result: String) {
        holder.element = result
    }
}
