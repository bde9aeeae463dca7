/*
 * Gson type token capturing String, so Gson can resolve the type at runtime.
 */
package com.dorrinia.tantalk.core.webview

import com.google.gson.reflect.TypeToken

class StringTypeTokenB : TypeToken<String>()
