package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class ChatRepository : GsonTypeToken<String>()
