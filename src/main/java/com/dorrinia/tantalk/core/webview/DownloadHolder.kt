package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class DownloadHolder : GsonTypeToken<String>()
