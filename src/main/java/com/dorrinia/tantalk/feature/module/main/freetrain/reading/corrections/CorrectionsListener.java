/*
 * Declares one callback, onDone, which takes no arguments and returns nothing.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections;

public interface CorrectionsListener {
    void onDone();
}
