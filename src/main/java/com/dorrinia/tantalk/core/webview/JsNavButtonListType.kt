/*
 * Gson type token that keeps the JSNavButton element type of the collection at runtime.
 */
package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.JSNavButton
import com.google.gson.reflect.TypeToken

internal class JsNavButtonListType : TypeToken<Collection<JSNavButton>>()
