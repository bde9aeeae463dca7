package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

/** The default record order (by time): sends no sort key, so the server's default order applies. */
object RecordFilterDefaults : DataEvent()
