/*
 * Gson type token used to parse JSON text into AnswerResponseResult objects.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.model.AnswerResponseResult
import com.google.gson.reflect.TypeToken

class AnswerResponseType : TypeToken<AnswerResponseResult>()
