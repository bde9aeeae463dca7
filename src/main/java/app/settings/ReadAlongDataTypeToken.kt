package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.ReadAlongData

/**
 * Keeps the generic type ReadAlongData for Gson to read at runtime.
 */
class ReadAlongDataTypeToken : GsonTypeToken<ReadAlongData>()
