package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

/**
 * Read and write access to a ReadingState.
 */
public interface ReadingStateHolder {
    ReadingState getState();
    void setState(ReadingState readingState);
}
