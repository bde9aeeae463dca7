package com.dorrinia.tantalk.core.webview

import reflect.GsonTypeToken

class ObjectType : GsonTypeToken<Any>()
