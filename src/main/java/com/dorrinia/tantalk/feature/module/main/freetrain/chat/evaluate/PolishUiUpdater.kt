/*
 * Applies one translation-related UI change to a PolishFragment when run, and the integer type
 * chooses which. Types 0 and 1 resize the pager height and 2 shows the translating state. Type 3
 * reports failure and resets the translate control, and any other value marks the translation done
 * and stores it. It touches views, so it has to run on the main thread.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.TextViewCompat
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.TranslateState

// type selects which UI update this runnable performs
class PolishUiUpdater(private val fragment: PolishFragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> fragment.viewModelFactory.resizePagerHeight()
            1 -> fragment.viewModelFactory.resizePagerHeight()
            // Translating state: the loading animation appears, and the translate label and its
            // drawable share the muted on_surface_variant tint.
            2 -> fragment.binding.run {
                lottieLoadingMessage.visibility = View.VISIBLE
                tvTranslate.apply {
                    val tint = ColorUtils.getColor(R.color.on_surface_variant)
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ColorStateList.valueOf(tint)
                    )
                    setTextColor(tint)
                    text = fragment.getString(R.string.label_translating)
                }
            }

            // The toast is shown first. The apply block then hides the loading animation, clears
            // and hides the translation text, and restores the on_surface tint and the plain
            // translate label.
            3 -> ToastUtils.showShort(R.string.label_translation_failed_please_try_again).apply {
                fragment.binding.run {
                    lottieLoadingMessage.visibility = View.GONE
                    tvTranslations.run {
                        visibility = View.GONE
                        text = null
                    }
                    tvTranslate.apply {
                        val tint = ColorUtils.getColor(R.color.on_surface)
                        TextViewCompat.setCompoundDrawableTintList(
                            this,
                            ColorStateList.valueOf(tint)
                        )
                        setTextColor(tint)
                        text = fragment.getString(R.string.label_translate)
                    }
                }
            }

            else -> fragment.binding.run {
                lottieLoadingMessage.visibility = View.GONE
                tvTranslate.text = fragment.getString(R.string.label_translated)

                // Copies the displayed translation into the stored result, so it must run after
                // tvTranslations holds the final text; a missing result skips the update.
                fragment.viewModel.getPolishResult(fragment.polishType)?.polish?.apply {
                    isShowTranslation = true
                    translateState = TranslateState.TRANSLATED
                    translation = tvTranslations.text.toString()
                }
            }
        }
    }
}
