/*
 * Subclassing keeps List's DailySentence element type, which erasure would drop, for Gson.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.DailySentence

class DailySentenceListTypeToken : GsonTypeToken<List<DailySentence>>()
