package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.PronunciationSetting

/**
 * Keeps the generic type PronunciationSetting for Gson to read at runtime.
 */
class PronunciationSettingTypeToken : GsonTypeToken<PronunciationSetting>()
