/*
 * Serialises the header's fields into the 44-byte WAV header. Nothing is derived here: the caller
 * must set every field, including the lengths, before reading header.
 */
package com.dorrinia.tantalk.model

import java.io.ByteArrayOutputStream

/**
 * The 44-byte RIFF/WAVE header written before PCM data; all numbers are little-endian.
 */
class WaveHeader {
    var fileLength = 0
    var fmtHdrLeth = 0
    var formatTag: Short = 0
    var channels: Short = 0
    var samplesPerSec = 0
    /**
     * Must equal samplesPerSec * blockAlign. For example, 16000 Hz with blockAlign 2 gives 32000.
     */
    var avgBytesPerSec = 0
    /**
     * Must equal channels * bitsPerSample / 8. For example, mono 16-bit gives 2.
     */
    var blockAlign: Short = 0
    var bitsPerSample: Short = 0
    var dataHdrLeth = 0

    /**
     * Rebuilt on every read, so it reflects field changes made after an earlier read.
     */
    val header: ByteArray
        get() {
            val out = ByteArrayOutputStream(44)
            out.write("RIFF".toByteArray())
            writeInt(out, fileLength)
            out.write("WAVE".toByteArray())
            out.write("fmt ".toByteArray())
            writeInt(out, fmtHdrLeth)
            writeShort(out, formatTag)
            writeShort(out, channels)
            writeInt(out, samplesPerSec)
            writeInt(out, avgBytesPerSec)
            writeShort(out, blockAlign)
            writeShort(out, bitsPerSample)
            out.write("data".toByteArray())
            writeInt(out, dataHdrLeth)
            return out.toByteArray()
        }

    private fun writeShort(out: ByteArrayOutputStream, value: Short) {
        out.write(value.toInt() and 0xFF)
        out.write((value.toInt() shr 8) and 0xFF)
    }

    /**
     * Writes the lowest byte first, so 0x12345678 comes out as 78 56 34 12.
     */
    private fun writeInt(out: ByteArrayOutputStream, value: Int) {
        out.write(value and 0xFF)
        out.write((value shr 8) and 0xFF)
        out.write((value shr 16) and 0xFF)
        out.write((value shr 24) and 0xFF)
    }
}
