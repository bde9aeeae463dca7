package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dorrinia.tantalk.model.HearSentenceUiModel

/** A sentence to look up, with the page that translates it. */
class TranslationData(val english: String, val translateUrl: String)

/**
 * Hands a row's sentence to a translation listener. No translation page is known for a row, so
 * the link is empty and the listener opens nothing; score and isFromFree are not used.
 */
fun ((TranslationData?) -> Unit).loadTranslation(
    sentence: String,
    item: HearSentenceUiModel,
    score: Double,
    isFromFree: Boolean
) = this(TranslationData(sentence, ""))

/** Language of the text handed to a translation page. */
enum class Language(val code: String) {
    ENGLISH("en")
}

/** Opens a translation page for one text; destroy() drops the context. */
class WebLinkIntent(context: Context, val language: Language, val text: String) {
    private var context: Context? = context

    fun launchIntent(link: String) {
        val ctx = context ?: return
        if (link.isBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .putExtra(Intent.EXTRA_TEXT, text)
        if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            ctx.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open the link.
        }
    }

    fun destroy() {
        context = null
    }
}
