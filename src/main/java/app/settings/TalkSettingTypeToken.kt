/*
 * Captures TalkSetting as a runtime Type so Gson can deserialize JSON into it.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.TalkSetting

class TalkSettingTypeToken : GsonTypeToken<TalkSetting>()
