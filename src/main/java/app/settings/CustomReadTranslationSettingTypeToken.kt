/*
 * Supplies CustomReadTranslationSetting as the Type Gson needs when converting JSON into that
 * model.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.CustomReadTranslationSetting

class CustomReadTranslationSettingTypeToken : GsonTypeToken<CustomReadTranslationSetting>()
