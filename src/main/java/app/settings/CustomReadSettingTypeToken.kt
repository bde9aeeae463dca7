package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.CustomReadSetting

/**
 * Keeps the generic type CustomReadSetting for Gson to read at runtime.
 */
class CustomReadSettingTypeToken : GsonTypeToken<CustomReadSetting>()
