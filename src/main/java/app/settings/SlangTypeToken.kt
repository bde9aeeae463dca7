package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.FetchSlangResult

/**
 * Keeps the nested Slang type for Gson to read at runtime.
 */
class SlangTypeToken : GsonTypeToken<FetchSlangResult.Slang>()
