package pathutil

import java.io.File

/** Checks a file path the app is about to read. */
object PathValidator {
    /** Throws when the path is not absolute or walks out through "..". */
    @JvmStatic
    fun validate(path: String) {
        val file = File(path)
        require(file.isAbsolute && file.canonicalPath == file.absoluteFile.normalize().path) { "Invalid path: $path" }
    }
}
