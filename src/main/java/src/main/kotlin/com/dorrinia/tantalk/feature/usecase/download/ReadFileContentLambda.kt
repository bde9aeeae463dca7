package com.dorrinia.tantalk.feature.usecase.download

import com.dorrinia.tantalk.readFileContent

import java.io.File

class ReadFileContentLambda(
    private val targetFile: File,
) {
    /**
     * Exceptions from reading are captured in the Result rather than thrown, so callers must
     * inspect it.
     */
    suspend operator fun invoke(): Result<String> {
        val result = runCatching {
            readFileContent(targetFile.absolutePath)
        }

        result.exceptionOrNull()?.message

        return result
    }
}
