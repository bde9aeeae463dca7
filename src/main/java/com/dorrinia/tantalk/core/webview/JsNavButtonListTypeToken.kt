package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.JSNavButton
import reflect.GsonTypeToken

class JsNavButtonListTypeToken : GsonTypeToken<List<JSNavButton>>()
