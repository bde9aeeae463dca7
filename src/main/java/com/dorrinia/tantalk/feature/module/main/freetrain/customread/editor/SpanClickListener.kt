package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

/** Why a run of the editor text is marked; handed to the selection callback when it is clicked. */
sealed class SpanClickListener {
    /** The line is longer than allowed. */
    data object ExceededLengthState : SpanClickListener()

    /** The run is not English. */
    data object NonEnglishState : SpanClickListener()
}

/** Told the state of the clicked marked run, or null when the highlight is cleared. */
typealias SelectionCallback = (SpanClickListener?) -> Unit
