/*
 * Empty abstract base with no members, serving only as a common type for messages.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

public abstract class ReadingMessage {}
