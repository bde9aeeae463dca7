package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class StringTypeTokenD : GsonTypeToken<String>()
