package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.model.AnswerResponseResult
import json.GsonTypeToken

/**
 * Subclassing keeps the generic type so Gson can parse AnswerResponseResult.
 */
class AnswerResponseType : GsonTypeToken<AnswerResponseResult>()
