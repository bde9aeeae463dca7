/*
 * Subclassing keeps List's TalkSettingOption element type, otherwise erased, available for Gson
 * parsing.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.TalkSettingOption

class TalkSettingOptionListTypeToken : GsonTypeToken<List<TalkSettingOption>>()
