package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.LoadingParams
import reflect.GsonTypeToken

class LoadingParamsType : GsonTypeToken<LoadingParams>()
