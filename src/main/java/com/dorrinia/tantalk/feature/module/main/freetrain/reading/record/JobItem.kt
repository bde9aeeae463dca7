package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

/** A step run in a coroutine, such as the follow-up of a record action. */
typealias JobItem = suspend () -> Unit
