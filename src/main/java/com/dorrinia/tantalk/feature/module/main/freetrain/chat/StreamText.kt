package com.dorrinia.tantalk.feature.module.main.freetrain.chat

/** A streamed chunk as shown in a chat bubble: Windows line breaks become '\n'. */
fun String.toBreakTextIfModel(): String = replace("\r\n", "\n")
