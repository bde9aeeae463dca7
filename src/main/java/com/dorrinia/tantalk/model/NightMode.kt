/*
 * Lists the three night mode choices: follow the system setting, force day, or force night.
 */
package com.dorrinia.tantalk.model

enum class NightMode {
    System,
    Day,
    Night
}
