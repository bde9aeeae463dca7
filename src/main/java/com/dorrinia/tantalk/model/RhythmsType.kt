/*
 * Stress types, each carrying the Int code that RhythmsTypeAdapter reads and writes.
 */
package com.dorrinia.tantalk.model

enum class RhythmsType(val value: Int) {
    Light(0), Heavy(1);
}
