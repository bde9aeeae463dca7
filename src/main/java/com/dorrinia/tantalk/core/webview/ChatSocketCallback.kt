package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class ChatSocketCallback : GsonTypeToken<String>()
