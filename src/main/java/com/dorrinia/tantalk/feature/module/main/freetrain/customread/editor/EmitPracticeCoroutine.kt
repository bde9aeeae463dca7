package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

/**
 * Text is read from both fields at call time, so the draft reflects the current input.
 */
suspend fun emitPractice(fragment: CustomReadEditFragment) {
    fragment.viewModel.inputFlow.emit(
        PracticeDraft(
            title = fragment.binding.titleEdit.text.toString(),
            content = fragment.binding.contentEdit.text.toString()
        )
    )
}
