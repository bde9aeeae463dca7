package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.JSAddress
import r4.GsonTypeToken

internal class JsAddressType : GsonTypeToken<JSAddress>()
