package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.FetchDailySentenceResult

/**
 * Keeps the generic type FetchDailySentenceResult for Gson to read at runtime.
 */
class FetchDailySentenceResultTypeToken : GsonTypeToken<FetchDailySentenceResult>()
