package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class StringTypeTokenL : GsonTypeToken<String>()
