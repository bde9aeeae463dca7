/*
 * Base event that carries an optional string tag; getData gives null unless a subclass overrides
 * it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

public abstract class DataEvent {
    public String getData() {
        return null;
    }
}
