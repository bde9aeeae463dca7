package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.TalkSetting

/**
 * Keeps the generic type TalkSetting for Gson to read at runtime.
 */
class TalkSettingTypeToken : GsonTypeToken<TalkSetting>()
