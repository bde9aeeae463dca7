package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.JSNavButton
import r4.GsonTypeToken

internal class JsNavButtonListType : GsonTypeToken<Collection<JSNavButton>>()
