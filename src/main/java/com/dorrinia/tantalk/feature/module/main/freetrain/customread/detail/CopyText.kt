package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.blankj.utilcode.util.ClipboardUtils
import com.dorrinia.tantalk.model.CustomReadDetailUiModel

/** The sentences, one a line. */
val CustomReadDetailUiModel.text: String get() = sentenceList.joinToString("\n") { it.sentence }

/** The scored readings' texts, one a line. */
val CustomReadDetailUiModel.pinyin: String get() = sentenceList.mapNotNull { it.scoreInfo?.text }.joinToString("\n")

/** Puts this text on the clipboard. */
fun String.copyTo() {
    ClipboardUtils.copyText(this)
}
