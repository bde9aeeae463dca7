/*
 * Records PronunciationSetting in the generic superclass so Gson can resolve it at runtime.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.PronunciationSetting

class PronunciationSettingTypeToken : GsonTypeToken<PronunciationSetting>()
