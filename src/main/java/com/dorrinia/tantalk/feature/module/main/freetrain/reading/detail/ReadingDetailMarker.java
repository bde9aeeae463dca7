/*
 * Empty abstract class that declares no fields or methods.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

public abstract class ReadingDetailMarker {
}
