package com.dorrinia.tantalk.feature.module.main.basics.glossary

import com.bumptech.glide.c_2
import settings.AppSettings

class FetchGlossaryCoroutine(
    private val model: GlossaryViewModel,
    private val typeId: String,
    private val vocabularyId: String
) {

    suspend operator fun invoke() {
        runCatching {
            // Any failure is swallowed by runCatching: the session and progress stay unchanged and
            // nothing is reported.
            c_2.s().getGlossary(typeId, null, null)
        }.onSuccess { glossaryList ->
            var value = glossaryList.data

            // 存储到session中
            AppSettings.appSession.get().glossaryData = value

            // 再去获取一下 当前选中的 单词
            for (glossary in value.glossaryList) {
                // Only the first glossary whose id matches is published; with no match, progress
                // keeps its old value.
                if (glossary.id == vocabularyId) {
                    model.progressLiveData.value = glossary
                    break
                }
            }
        }
    }

}
