package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

/** A day's mark on the reading calendar; the ordinal is the calendar scheme type. */
enum class PunchState {
    PunchIn,
    PunchInAndToday
}
