package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class StringTypeTokenB : GsonTypeToken<String>()
