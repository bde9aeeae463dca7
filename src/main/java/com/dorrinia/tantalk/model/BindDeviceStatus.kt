/*
 * Each case keeps its string form in value, e.g. NotInstalled as not-installed.
 */
package com.dorrinia.tantalk.model

/**
 * Device binding status
 */
enum class BindDeviceStatus(val value: String) {
    Success("success"),
    Failed("failed"),
    NotInstalled("not-installed")
}
