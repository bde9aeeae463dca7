package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class StringTypeTokenA : GsonTypeToken<String>()
