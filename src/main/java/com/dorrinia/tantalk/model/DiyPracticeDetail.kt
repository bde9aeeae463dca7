/*
 * Holds a practice list parsed from JSON by Gson field names, together with its nested sentences,
 * and converts it into screen models. Each list converter maps every sentence through the matching
 * Sentence method in list order. The read and hear models get the same sentence text, translation,
 * audio and score data. The edit model keeps only the title and each sentence's id and text.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class DiyPracticeDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("finished_num")
    val finishedNum: Int,
    @SerializedName("is_pinned")
    val isPinned: Boolean,
    @SerializedName("sentence_ids")
    val sentenceIds: List<String>,
    @SerializedName("created_time")
    val createdTime: String,
    @SerializedName("sentence_list")
    val sentenceList: List<Sentence>,
    @SerializedName("is_exist_scores")
    val isExistScores: Boolean
) {
    /**
     * One sentence of the list; scoreInfo is a var and may be null when no score is present.
     */
    class Sentence(
        @SerializedName("id")
        val sentenceId: String,
        @SerializedName("list_id")
        val listId: String,
        @SerializedName("sentence")
        val sentence: String,
        @SerializedName("translation")
        val translation: String? = "",
        @SerializedName("ai_audio_url")
        val aiAudioUrl: List<AiAudioUrl>,
        @SerializedName("score_info")
        var scoreInfo: ScoreInfo? = null
    ) {
        /**
         * A null translation becomes an empty string here, so the read model never receives null
         * for it.
         */
        fun toReadSentenceUiModel(): ReadSentenceUiModel {
            return ReadSentenceUiModel(
                sentenceId = sentenceId,
                listId = listId,
                sentence = sentence,
                translation = translation ?: "",
                aiAudioUrl = aiAudioUrl,
                scoreInfo = scoreInfo,
            )
        }

        /**
         * Uses the same field mapping as the read conversion, including the empty-string rule for
         * translation.
         */
        fun toHearSentenceUiModel(): HearSentenceUiModel {
            return HearSentenceUiModel(
                sentenceId = sentenceId,
                listId = listId,
                sentence = sentence,
                translation = translation ?: "",
                aiAudioUrl = aiAudioUrl,
                scoreInfo = scoreInfo,
            )
        }

        /**
         * Keeps only the id and text; requestFocus takes its default of false.
         */
        fun toEditSentenceUiModel(): EditSentenceUiModel {
            return EditSentenceUiModel(
                id = sentenceId,
                sentence = sentence
            )
        }
    }

    /**
     * The other fields pass through unchanged; only the sentences are converted.
     */
    fun toCustomReadDetailUiModel(): CustomReadDetailUiModel {
        val readSentenceList = sentenceList.map { it.toReadSentenceUiModel() }
        return CustomReadDetailUiModel(
            id = id,
            title = title,
            userId = userId,
            finishedNum = finishedNum,
            isPinned = isPinned,
            sentenceIds = sentenceIds,
            createdTime = createdTime,
            sentenceList = readSentenceList,
            isExistScores = isExistScores
        )
    }

    fun toCustomReadHearUiModel(): CustomReadHearUiModel {
        val hearSentenceList = sentenceList.map { it.toHearSentenceUiModel() }
        return CustomReadHearUiModel(
            id = id,
            title = title,
            userId = userId,
            finishedNum = finishedNum,
            isPinned = isPinned,
            sentenceIds = sentenceIds,
            createdTime = createdTime,
            sentenceList = hearSentenceList,
            isExistScores = isExistScores
        )
    }

    /**
     * Drops the counts, pin state, id list and scores, keeping the title and one editable row per
     * sentence.
     */
    fun toEditPracticeUiModel(): EditPracticeUiModel {
        return EditPracticeUiModel(
            title = title,
            sentences = sentenceList.map { it.toEditSentenceUiModel() }
        )
    }
}
