/*
 * Gson type token that captures the String type for typed parsing.
 */
package com.dorrinia.tantalk.core.webview

import com.google.gson.reflect.TypeToken

internal class StringTypeToken : TypeToken<String>() {}
