package app.text

/** Open/closed state of a RightMenuLayout row. */
enum class MenuStates {
    OPEN,
    CLOSED
}
