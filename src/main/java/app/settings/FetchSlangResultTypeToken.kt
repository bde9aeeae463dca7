package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.FetchSlangResult

/**
 * Keeps the generic type FetchSlangResult for Gson to read at runtime.
 */
class FetchSlangResultTypeToken : GsonTypeToken<FetchSlangResult>()
