package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

/** Tab of the evaluate dialog. */
enum class EvaluateType {
    GRAMMAR,
    POLISH,
    PRONOUNCE
}
