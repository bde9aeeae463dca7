/*
 * Hands Gson the DailySentenceSpeechSetting type through this TypeToken subclass's generic
 * argument.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.DailySentenceSpeechSetting

class DailySentenceSpeechSettingTypeToken : GsonTypeToken<DailySentenceSpeechSetting>()
