package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class StringTypeTokenE : GsonTypeToken<String>()
