package com.dorrinia.tantalk.model

/**
 * Names must equal the JSON strings exactly, because RoleTypeAdapter uses valueOf.
 */
enum class RoleType {
    USER,
    ASSISTANT,
}
