/*
 * Acts as a callback that sets the visibility of one sentence row's views. When mode is 0, set by
 * the secondary constructor, the argument is a LoadStatus and only the translation is refreshed
 * through the adapter. In every other mode, the argument is a CustomReadTranslationSettings and
 * the original text plus the two tap-to-reveal prompts are set according to isOpen and showType,
 * while the translation itself is always delegated to adapter.updateTranslationVisibility.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.view.View
import com.dorrinia.tantalk.databinding.ItemHearSentenceBinding
import com.dorrinia.tantalk.model.CustomReadTranslationSettings
import com.dorrinia.tantalk.model.HearSentenceUiModel
import com.dorrinia.tantalk.model.LoadStatus

/**
 * Any mode other than 0, including the default 1, takes the settings path.
 */
class HearSentenceBinder(
    private val binding: ItemHearSentenceBinding,
    private val adapter: CustomReadHearAdapter,
    private val sentenceUi: HearSentenceUiModel,
    private val mode: Int = 1
) :
    (Any?) -> Unit {

    // 加载状态变化时只刷新译文
    constructor(
        adapter: CustomReadHearAdapter,
        binding: ItemHearSentenceBinding,
        sentenceUi: HearSentenceUiModel
    ) : this(binding, adapter, sentenceUi, 0)

    override fun invoke(p1: Any?) {
        if (mode == 0) {
            // The cast only asserts the type; an argument of another type throws
            // ClassCastException.
            p1 as LoadStatus<*>
            adapter.updateTranslationVisibility(binding, sentenceUi)
            return
        }
        val settings = p1 as CustomReadTranslationSettings
        // When settings are closed, the original is shown and both prompts are hidden, whatever
        // showType is.
        if (settings.isOpen) {
            when (settings.showType) {
                // HideTranslation and ShowTranslation set the same views here; any difference
                // between them comes only from updateTranslationVisibility.
                com.dorrinia.tantalk.model.ShowType.HideTranslation -> {
                    binding.tvOriginal.visibility = View.VISIBLE
                    adapter.updateTranslationVisibility(binding, sentenceUi)
                    binding.tvClickToShowOriginal.visibility = View.GONE
                    binding.tvClickToShowTranslation.visibility = View.GONE
                }

                com.dorrinia.tantalk.model.ShowType.ShowTranslation -> {
                    binding.tvOriginal.visibility = View.VISIBLE
                    adapter.updateTranslationVisibility(binding, sentenceUi)
                    binding.tvClickToShowOriginal.visibility = View.GONE
                    binding.tvClickToShowTranslation.visibility = View.GONE
                }

                com.dorrinia.tantalk.model.ShowType.ClickShowOriginal -> {
                    // INVISIBLE keeps the original's layout space while it is hidden, and the
                    // "show original" prompt appears until sentenceUi.isShowing is true.
                    binding.tvOriginal.visibility =
                        if (sentenceUi.isShowing) View.VISIBLE else View.INVISIBLE
                    adapter.updateTranslationVisibility(binding, sentenceUi)
                    binding.tvClickToShowOriginal.visibility =
                        if (sentenceUi.isShowing) View.GONE else View.VISIBLE
                    binding.tvClickToShowTranslation.visibility = View.GONE
                }

                com.dorrinia.tantalk.model.ShowType.ClickShowTranslation -> {
                    binding.tvOriginal.visibility = View.VISIBLE
                    adapter.updateTranslationVisibility(binding, sentenceUi)
                    binding.tvClickToShowOriginal.visibility = View.GONE
                    // The original stays visible; only the "show translation" prompt depends on
                    // isShowing.
                    binding.tvClickToShowTranslation.visibility =
                        if (sentenceUi.isShowing) View.GONE else View.VISIBLE
                }

            }
        } else {
            binding.tvOriginal.visibility = View.VISIBLE
            adapter.updateTranslationVisibility(binding, sentenceUi)
            binding.tvClickToShowOriginal.visibility = View.GONE
            binding.tvClickToShowTranslation.visibility = View.GONE
        }
    }

}
