package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.CustomReadTranslationSetting

/**
 * Keeps the generic type CustomReadTranslationSetting for Gson to read at runtime.
 */
class CustomReadTranslationSettingTypeToken : GsonTypeToken<CustomReadTranslationSetting>()
