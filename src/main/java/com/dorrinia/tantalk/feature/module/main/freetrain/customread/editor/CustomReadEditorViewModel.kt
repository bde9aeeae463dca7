/*
 * Backs a custom reading-text editor: every draft emitted into inputFlow reaches two collectors
 * started in init. One debounces the input, trims each line, drops blank lines, applies the rule's
 * replacements to each line and publishes a preview carrying at most one validation error. The
 * other republishes the whole draft with the replacements applied, without debouncing.
 * checkAndSubmit reads the latest preview, so its verdict reflects the last debounced input, and
 * it reports failures through finishEvent and oversizedEvent.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.model.PracticeCustomListRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest

class CustomReadEditorViewModel @Keep constructor(
    application: Application,
    val customListRule: PracticeCustomListRule,
) : BaseAndroidViewModel(application) {
    private val session = PolishService()
    /**
     * Created with no replay, so a draft emitted while no collector is subscribed is dropped
     * rather than delivered later.
     */
    val inputFlow = MutableSharedFlow<PracticeDraft>()

    var index: Int = 0

    private val mutableEditorState = MutableLiveData<PreviewContent>()
    val editorState = mutableEditorState

    private val mutableSentences = MutableLiveData<PracticeDraft>()
    val sentences = mutableSentences

    private val mutableOversizedEvent = LiveEvent<List<String>>()
    val oversizedEvent = mutableOversizedEvent

    val mutableMessage = MutableLiveData<String>()
    val message = mutableMessage


    private val mutableFinishEvent = LiveEvent<Any>()
    val finishEvent = mutableFinishEvent

    private val useCase = SystemConfigRepository()
    val mutableErrorEvent = LiveEvent<Any>()
    val errorEvent = mutableErrorEvent

    init {
        BaseUtils.launchInViewModelScope(this) {
            inputFlow
                .debounce(500L)
                .distinctUntilChanged()
                .mapLatest {
                    withContext(Dispatchers.Default) {
                        val resultList = ArrayList<String>()
                        val invalidLines = ArrayList<String>()

                        // onEach returns its input, so applied holds the trimmed, non-empty lines
                        // before replacement, while resultList gets the replaced ones; for
                        // example, "  a\n\n b " gives applied ["a", "b"].
                        val applied = it.content.lines()
                            .map { it.trim() }
                            .filter { it.isNotEmpty() }
                            .onEach {
                                // The length is measured on the trimmed line before replacement,
                                // so a rule that lengthens a line cannot push it over 280.
                                if (it.length > 280) {
                                    invalidLines.add(it)
                                }
                                resultList.add(
                                    applyReplacementRules(it)
                                )
                            }
                        // Too many lines takes precedence over overlong lines
                        val error = when {
                            // With 51 non-empty lines the result is TooManyLinesError, even when
                            // some of those lines are also longer than 280.
                            applied.size > 50 -> TooManyLinesError
                            invalidLines.isNotEmpty() -> ExceedLineLengthError(invalidLines)
                            else -> null
                        }
                        PreviewContent(resultList, error)
                    }
                }
                .collect { mutableEditorState.value = it }
        }

        BaseUtils.launchInViewModelScope(this) {
            inputFlow
                .distinctUntilChanged()
                .mapLatest {
                    withContext(Dispatchers.Default) {
                        val title = it.title
                        val lines = it.content
                        // Replacements run on the raw content as one string, so blank lines and
                        // surrounding spaces are kept here, unlike in the preview.
                        PracticeDraft(title, applyReplacementRules(lines))
                    }
                }
                .collect { mutableSentences.value = it }
        }
    }

    /**
     * The language check comes first and wins over any length violation. The result is true only
     * when neither applies; if no preview has been produced yet, the violation is null and the
     * result is true.
     */
    suspend fun checkAndSubmit(text: String): Boolean {
        val hasInvalidEnglish = withContext(Dispatchers.Default) {
            InputLanguageCheck(this@CustomReadEditorViewModel, text).invokeSuspend()
        }
        val state = editorState.value
        val violation = state?.violationType
        return when {
            hasInvalidEnglish -> {
                mutableFinishEvent.value = useCase.getPracticeCustomListSentenceInfoEnglishCheck2()
                false
            }

            violation == null -> true

            else -> {
                if (violation is ExceedLineLengthError) {
                    mutableOversizedEvent.value = violation.invalidLines
                }
                mutableFinishEvent.value = useCase.getPracticeCustomListSentenceLengthLimit2()
                false
            }
        }
    }

    /**
     * Rules run in list order, each on the previous result, so with rules a→b then b→c the input
     * "a" becomes "c".
     */
    private fun applyReplacementRules(line: String): String {
        var target = line
        customListRule.replacementRules.forEach { (from, to) ->
            target = target.replace(from, to)
        }
        return target
    }
}
