package com.dorrinia.tantalk.feature.module.main.basics.glossary

/** Whether the loading indicator is shown or hidden. */
enum class HudProgress {
    SHOW,
    HIDE
}
