package com.dorrinia.tantalk.core.webview

import json.GsonTypeToken

internal class StringTypeToken : GsonTypeToken<String>() {}
