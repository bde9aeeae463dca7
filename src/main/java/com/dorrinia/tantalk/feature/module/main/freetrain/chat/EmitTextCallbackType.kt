package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.model.EmitTextCallback
import reflect.GsonTypeToken

/**
 * Keeps the generic type EmitTextCallback at runtime so Gson can read it.
 */
class EmitTextCallbackType : GsonTypeToken<EmitTextCallback>()
