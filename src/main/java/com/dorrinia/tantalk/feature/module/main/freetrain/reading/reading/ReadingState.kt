package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

/** What the selected calendar day is: a past or current day holding its reading, or a future day. */
sealed class ReadingState

class PastReadingState : ReadingState(), ReadingStateHolder {
    private var data: ReadingData? = null
    override fun getState(): ReadingData? = data
    override fun setState(readingState: ReadingData?) {
        data = readingState
    }
}

class CurrentReadingState : ReadingState(), ReadingStateHolder {
    private var data: ReadingData? = null
    override fun getState(): ReadingData? = data
    override fun setState(readingState: ReadingData?) {
        data = readingState
    }
}

object FutureReadingState : ReadingState()
