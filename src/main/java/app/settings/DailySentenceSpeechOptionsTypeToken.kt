package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.DailySentenceSpeechOptions

/**
 * Keeps the generic type DailySentenceSpeechOptions for Gson to read at runtime.
 */
class DailySentenceSpeechOptionsTypeToken : GsonTypeToken<DailySentenceSpeechOptions>()
