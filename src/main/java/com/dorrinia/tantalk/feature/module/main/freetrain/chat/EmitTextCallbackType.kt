/*
 * A Gson TypeToken subclass that carries the full EmitTextCallback type for parsing.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.model.EmitTextCallback
import com.google.gson.reflect.TypeToken

class EmitTextCallbackType : TypeToken<EmitTextCallback>()
