package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.DialogParams
import json.GsonTypeToken

/**
 * Keeps the generic DialogParams type at runtime for Gson parsing.
 */
class DialogParamsHolder : GsonTypeToken<DialogParams>()
