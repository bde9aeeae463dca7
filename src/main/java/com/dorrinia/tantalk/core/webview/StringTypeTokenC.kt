package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class StringTypeTokenC : GsonTypeToken<String>()
