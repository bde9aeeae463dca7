/*
 * A Gson TypeToken subclass that captures DialogParams as its type.
 */
package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.DialogParams
import com.google.gson.reflect.TypeToken

class DialogParamsHolder : TypeToken<DialogParams>()
