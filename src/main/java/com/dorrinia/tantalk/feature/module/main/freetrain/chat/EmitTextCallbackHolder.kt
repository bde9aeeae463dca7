/*
 * Captures EmitTextCallback as a full generic type for Gson deserialization.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.model.EmitTextCallback
import com.google.gson.reflect.TypeToken

class EmitTextCallbackHolder : TypeToken<EmitTextCallback>() {
}
