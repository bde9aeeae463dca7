/*
 * Enum of two constants, us and uk, whose name() values are lowercase.
 */
package com.dorrinia.tantalk.model

enum class AccentType {
    us, uk
}
