/*
 * Gives Gson the SensitiveWords type, taken from this TypeToken subclass, for JSON parsing.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.SensitiveWords

class SensitiveWordsTypeToken : GsonTypeToken<SensitiveWords>()
