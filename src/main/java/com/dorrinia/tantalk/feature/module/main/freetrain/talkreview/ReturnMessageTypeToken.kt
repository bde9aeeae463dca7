/*
 * Gson type token used to parse a ReturnMessage from JSON text.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import com.dorrinia.tantalk.model.ReturnMessage
import com.google.gson.reflect.TypeToken

object ReturnMessageTypeToken : TypeToken<ReturnMessage>()
