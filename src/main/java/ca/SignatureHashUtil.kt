package ca

/** Checks on text the user typed before it is sent. */
object SignatureHashUtil {
    /** A value is usable when it holds more than white space. */
    @JvmStatic
    fun isValidInput(value: String?): Boolean = !value.isNullOrBlank()
}
