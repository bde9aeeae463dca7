package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class StringTypeTokenH : GsonTypeToken<String>()
