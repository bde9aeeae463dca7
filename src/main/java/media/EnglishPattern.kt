package media

/** What a sentence of a custom list may hold: printable ASCII, curly quotes and white space. */
object EnglishPattern {
    @JvmField
    val pattern = Regex("[\\x20-\\x7E\\u2018\\u2019\\u201C\\u201D\\s]*")
}
