/*
 * Gives Gson the CustomReadSettingsOptions type, taken from this TypeToken subclass, for parsing.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.CustomReadSettingsOptions

class CustomReadSettingsOptionsTypeToken : GsonTypeToken<CustomReadSettingsOptions>()
