package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.DailySentenceSpeechSetting

/**
 * Keeps the generic type DailySentenceSpeechSetting for Gson to read at runtime.
 */
class DailySentenceSpeechSettingTypeToken : GsonTypeToken<DailySentenceSpeechSetting>()
