/*
 * Gson TypeToken that captures String as its runtime type argument.
 */
package com.dorrinia.tantalk.core.webview

import com.google.gson.reflect.TypeToken

class DownloadHolder : TypeToken<String>()
