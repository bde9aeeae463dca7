/*
 * Chat speaker roles, serialized by RoleTypeAdapter as their exact enum names.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(RoleTypeAdapter::class)
enum class RoleType {
    USER,
    ASSISTANT,
}
