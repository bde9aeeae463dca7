/*
 * Captures the ReturnMessage type in a TypeToken subclass so Gson can deserialize translation
 * messages into it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import com.dorrinia.tantalk.model.ReturnMessage
import com.google.gson.reflect.TypeToken

class ReturnMessageTypeToken : TypeToken<ReturnMessage>()
