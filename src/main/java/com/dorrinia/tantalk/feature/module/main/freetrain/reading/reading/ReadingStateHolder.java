package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

/**
 * Read and write access to the ReadingData a day state holds.
 */
public interface ReadingStateHolder {
    ReadingData getState();
    void setState(ReadingData readingState);
}
