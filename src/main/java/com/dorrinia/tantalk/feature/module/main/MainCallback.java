/*
 * Declares an empty interface with no methods, constants or nested types.
 */
package com.dorrinia.tantalk.feature.module.main;

public interface MainCallback {
}
