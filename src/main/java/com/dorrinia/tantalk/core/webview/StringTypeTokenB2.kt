package com.dorrinia.tantalk.core.webview

import json.GsonTypeToken

internal class StringTypeTokenB2 : GsonTypeToken<String>() {}
