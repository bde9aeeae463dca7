/*
 * Enumerates the allowed frame sizes. Each constant carries its size as an integer value.
 */
package com.dorrinia.tantalk.model

enum class FrameSize(val value: Int) {
    FRAME_SIZE_256(256),
    FRAME_SIZE_512(512),
    FRAME_SIZE_768(768),
    FRAME_SIZE_1024(1024),
    FRAME_SIZE_1536(1536)
}
