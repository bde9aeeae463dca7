package com.dorrinia.tantalk.model

/**
 * Matches on enum constant name, so renaming NORMAL silently turns this false.
 */
val FunctionalLabInfoStatus.isNormal get() = name == "NORMAL"
