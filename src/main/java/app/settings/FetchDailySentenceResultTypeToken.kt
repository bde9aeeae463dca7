/*
 * Captures FetchDailySentenceResult as a runtime Type for Gson to deserialize JSON into.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.FetchDailySentenceResult

class FetchDailySentenceResultTypeToken : GsonTypeToken<FetchDailySentenceResult>()
