/*
 * Loads and plays the spoken audio for a scene's English description. load hashes the description
 * text with MD5 to name a file in a conversationDesc folder under the app cache. It then hands
 * that file, a lambda that fetches the scene's speech stream, a download callback and the player
 * to model.scopedHelper.play. The fetch runs only if play calls the lambda.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.FileUtils
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.model.SceneSpeechBody
import app.media.AudioPlayer
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

/**
 * 对话详情加载英文对话描述
 */
class ConversationDescLoader(
    private val model: ChatDetailViewModel,
    private val engDesc: String,
    private val sceneId: String,
    private val onPlayListener: AudioPlayer,
    private val activity: AppCompatActivity
) {
    private val sceneSpeechRequest = SceneSpeechRequest(model, sceneId)
    suspend fun load() {
        // The file name comes from the description text, not the scene id, so identical text maps
        // to one file. Because toString(16) drops leading zeros, the hex name can be shorter than
        // 32 digits.
        val md5: String = try {
            MessageDigest.getInstance("MD5").run {
                update(engDesc.toByteArray())
                BigInteger(1, digest()).toString(16)
            }
        } catch (e: Exception) {
            // Any digest failure ends load with this RuntimeException.
            throw RuntimeException("MD5加密出现错误")
        }
        val file = File(
            BaseUtils.getApplicationInstance().cacheDir.absolutePath + File.separator + "conversationDesc"
        ).apply(FileUtils::createOrExistsDir)
        val file2 = file.resolve(md5)
        val downloadCallback = ChatDetailFileCallback(sceneId, onPlayListener, activity, 0)
        model.scopedHelper.play(sceneId, file2, { sceneSpeechRequest() }, downloadCallback, onPlayListener)
    }

    class SceneSpeechRequest(private val model: ChatDetailViewModel, private val sceneId: String) {
        /**
         * Each call sends a new SceneSpeechBody built from the stored scene id.
         */
        suspend operator fun invoke(): Response<ResponseBody> = com.bumptech.glide.c_2.s().streamSceneSpeech(SceneSpeechBody(sceneId))
    }
}
