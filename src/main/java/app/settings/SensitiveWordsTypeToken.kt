package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.SensitiveWords

/**
 * Keeps the generic type SensitiveWords for Gson to read at runtime.
 */
class SensitiveWordsTypeToken : GsonTypeToken<SensitiveWords>()
