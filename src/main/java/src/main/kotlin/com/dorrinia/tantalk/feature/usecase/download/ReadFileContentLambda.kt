/*
 * Reads a file as text and captures any read error in a Result instead of throwing it.
 */
package com.dorrinia.tantalk.feature.usecase.download

import java.io.File

class ReadFileContentLambda(
    private val targetFile: File,
) {
    suspend operator fun invoke(): Result<String> {
        val result = runCatching {
            targetFile.readText()
        }

        result.exceptionOrNull()?.message

        return result
    }
}
