package intents

import android.content.Context
import android.content.Intent
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity

/** Intents for the reading record detail screen. */
object IntentFactory {
    /** The detail of one reading record; the extras are the ones the detail screen reads. */
    @JvmStatic
    @JvmOverloads
    fun newReadingDetailIntent(
        context: Context,
        recordId: String,
        isCorrect: Boolean = false,
        readCorrectionId: String? = null,
    ): Intent = Intent(context, AmReadingDetailActivity::class.java).apply {
        putExtra("KEY_RECORD_ID", recordId)
        putExtra("KEY_IS_CORRECT", isCorrect)
        putExtra("KEY_READ_CORRECTION_ID", readCorrectionId)
    }
}
