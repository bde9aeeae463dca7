/*
 * Gson TypeToken that captures LoadingParams as its runtime type argument.
 */
package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.LoadingParams
import com.google.gson.reflect.TypeToken

class LoadingParamsType : TypeToken<LoadingParams>()
