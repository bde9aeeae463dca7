package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.CustomReadSettingsOptions

/**
 * Keeps the generic type CustomReadSettingsOptions for Gson to read at runtime.
 */
class CustomReadSettingsOptionsTypeToken : GsonTypeToken<CustomReadSettingsOptions>()
