package com.dorrinia.tantalk.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 跟读数据模型
 * vocabularyId: 生词本ID
 * sentenceList: 句子列表
 */
@Parcelize
data class ReadAlongData(
    val vocabularyId: String,
    val sentenceList: List<Sentence>
) : Parcelable
