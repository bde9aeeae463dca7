package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class ChatSender : GsonTypeToken<String>()
