package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.model.EmitTextCallback
import reflect.GsonTypeToken

/**
 * Carries the generic type EmitTextCallback for Gson deserialization.
 */
class EmitTextCallbackHolder : GsonTypeToken<EmitTextCallback>() {
}
