package com.dorrinia.tantalk.core.extension

/** A side of a TextView's compound drawables, in the order getCompoundDrawables() returns them. */
enum class CompoundDrawableSide {
    LEFT, TOP, RIGHT, BOTTOM
}
