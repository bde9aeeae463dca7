/*
 * Packs the text of two fields from the fragment's binding into a PracticeDraft and emits it into
 * the view model's input flow. A launch-block class runs this from a coroutine.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun emitPractice(fragment: CustomReadEditFragment) {
    // emit is a suspending call and may wait until the flow accepts the value.
    fragment.viewModel.inputFlow.emit(
        PracticeDraft(
            title = fragment.binding.f.text.toString(),
            content = fragment.binding.e.text.toString()
        )
    )
}

/**
 * Launch block: runs the function above.
 */
class EmitPracticeCoroutine(
    private val fragment: CustomReadEditFragment,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        emitPractice(fragment)
    }
}
