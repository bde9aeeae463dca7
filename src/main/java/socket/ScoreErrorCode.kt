package socket

/** Error codes of a failed pronunciation score. */
enum class ScoreErrorCode(val value: String) {
    ISE_RESPONSE_ERROR("ISE_RESPONSE_ERROR"),
    STT_RESPONSE_CONTENT_ERROR("STT_RESPONSE_CONTENT_ERROR"),
    ISE_GENERATE_FAILED("ISE_GENERATE_FAILED")
}
