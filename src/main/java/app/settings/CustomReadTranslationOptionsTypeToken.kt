package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.CustomReadTranslationOptions

/**
 * Keeps the generic type CustomReadTranslationOptions for Gson to read at runtime.
 */
class CustomReadTranslationOptionsTypeToken : GsonTypeToken<CustomReadTranslationOptions>()
