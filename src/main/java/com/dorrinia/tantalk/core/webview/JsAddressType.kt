/*
 * Gson type token that exposes JSAddress as a runtime Type for parsing.
 */
package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.JSAddress
import com.google.gson.reflect.TypeToken

internal class JsAddressType : TypeToken<JSAddress>()
