package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class StringTypeTokenG : GsonTypeToken<String>()
