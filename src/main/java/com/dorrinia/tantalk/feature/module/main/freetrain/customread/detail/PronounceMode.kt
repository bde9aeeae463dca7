package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

/** Which audio of a sentence row is sounding: the AI voice, a follow-up, or the user's recording. */
enum class PronounceMode { AiSpeak, Follow, SelfSpeak }
