/*
 * Receives the events of one translation request and mirrors them onto a single polish. Each event
 * sets its translateState, then posts a PolishUiUpdater or a text update to the fragment's
 * activity on the UI thread. When the fragment has no activity the posted update is skipped, but
 * the state change still happens.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import com.dorrinia.tantalk.core.base.RequestCallback
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.TranslateState
import com.dorrinia.tantalk.model.FetchPolishResult
import com.dorrinia.tantalk.model.ReturnMessage
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.TranslateState as PolishTranslateState
import app.media.GsonHolder

class PolishTranslationCallback(
    val polish: FetchPolishResult.Polish,
    val fragment: PolishFragment
) :
    RequestCallback {
    override fun showLoading() {
        polish.translateState = TranslateState.NONE
        fragment.activity?.runOnUiThread(PolishUiUpdater(fragment, 3))
    }

    override fun showToast(message: String) {
        // Unparsable or empty messages are ignored
        val returnMessage = if (message.isEmpty()) null else runCatching {
            GsonHolder.gson.fromJson<ReturnMessage>(message, ReturnMessageTypeToken().type)
        }.getOrNull()
        // Each parsed message's content is appended to translation, so successive messages build
        // up the text piece by piece.
        returnMessage?.let {
            fragment.activity?.runOnUiThread { polish.translation += returnMessage.content; fragment.updateTranslation(polish) }
        }
    }

    override fun hideLoading() {
        polish.translateState = TranslateState.TRANSLATING
        fragment.activity?.runOnUiThread(PolishUiUpdater(fragment, 2))
    }

    override fun onResponse(response: okhttp3.Headers) {
        polish.translateState = TranslateState.TRANSLATED
        fragment.activity?.runOnUiThread(PolishUiUpdater(fragment, 4))
    }
}
