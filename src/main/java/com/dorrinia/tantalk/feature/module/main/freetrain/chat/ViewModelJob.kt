package com.dorrinia.tantalk.feature.module.main.freetrain.chat

/** One step the chat view model runs in its scope. */
interface ViewModelJob {
    suspend fun run()
}
