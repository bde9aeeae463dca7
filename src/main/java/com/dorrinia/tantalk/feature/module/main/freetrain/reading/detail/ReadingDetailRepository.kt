/*
 * Wraps network calls for the reading detail screen. Arguments are turned into OkHttp request
 * bodies and passed to the object returned by c_2.s(). Text values are sent as text/plain bodies,
 * and files are wrapped by buildMultipartBody. A null optional argument becomes a null part rather
 * than an empty one. Each method returns the response's data field, or a field nested inside it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.CorrectionRecordResult
import com.dorrinia.tantalk.model.DailySentenceDetail
import com.dorrinia.tantalk.model.MorningReadRecord
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** 阅读详情页的接口请求。 */
internal class ReadingDetailRepository : BaseRepository() {

    /** 提交留言（文字、录音及时长），返回记录中的留言信息。 */
    suspend fun sendLeaveMessage(
        recordId: String,
        content: String?,
        filePath: File?,
        recordTime: Long?,
    ): Any? {
        // The duration is sent as its decimal string, so 4 becomes "4"; a null duration sends no
        // part.
        val fileBody = recordTime?.toString()?.toRequestBody("text/plain".toMediaType())
        val multipart = filePath?.let { buildMultipartBody(it) }
        val parts = content?.toRequestBody("text/plain".toMediaType())
        // The service takes the file, then the duration, then the text, which differs from this
        // method's parameter order.
        val data = c_2.s().postRecordMessage(recordId, multipart, fileBody, parts)
        // Only the nested leaveMessageInfo is returned, not the whole record.
        return data.data.leaveMessageInfo
    }

    suspend fun fetchRecord(recordId: String): DailySentenceDetail {
        // The response wrapper is dropped, and its data field is returned directly.
        return c_2.s().getDailySentenceDetail(recordId).data
    }

    suspend fun fetchCorrection(diyPracticeId: String): MorningReadRecord {
        return c_2.s().getMorningReadRecord(diyPracticeId).data
    }

    /** 上传答题录音，返回接口数据。 */
    suspend fun submitAnswerRecording(
        id: String,
        diyPracticeWordId: String,
        content: String?,
        filePath: File?,
        recordTime: Long?,
    ): CorrectionRecordResult {
        // The id and word id are always sent, while the text, file and duration may each be null.
        val partId = id.toRequestBody("text/plain".toMediaType())
        val partWord = diyPracticeWordId.toRequestBody("text/plain".toMediaType())
        val partBody = content?.toRequestBody("text/plain".toMediaType())
        val multipart = filePath?.let { buildMultipartBody(it) }
        val partTime = recordTime?.toString()?.toRequestBody("text/plain".toMediaType())
        // Parts are passed in the order id, word id, text, file, duration.
        val data = c_2.s().uploadCorrectionRecord(
            partId, partWord, partBody, multipart, partTime
        )
        return data.data
    }
}
