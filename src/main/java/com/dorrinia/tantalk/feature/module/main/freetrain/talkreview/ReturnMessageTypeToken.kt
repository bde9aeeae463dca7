package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import com.dorrinia.tantalk.model.ReturnMessage
import json.GsonTypeToken

/**
 * Keeps the generic type ReturnMessage at runtime, so Gson can deserialize streamed chunks.
 */
object ReturnMessageTypeToken : GsonTypeToken<ReturnMessage>()
