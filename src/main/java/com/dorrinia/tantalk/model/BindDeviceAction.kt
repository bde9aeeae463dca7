package com.dorrinia.tantalk.model

/**
 * Type of device binding action
 */
enum class BindDeviceAction(val value: String) {
    /**
     * The value string is what the server sees; the enum names can change, the strings cannot.
     */
    Bind("bind"),
    ReBind("rebind")
}
