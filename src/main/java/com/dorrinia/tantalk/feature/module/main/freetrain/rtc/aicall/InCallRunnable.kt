package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall

/** A task of the in-call screen, such as the hang-up prompt's action and its auto-hide. */
fun interface InCallRunnable : Runnable
