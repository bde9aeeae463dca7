package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.DailySentence

/**
 * The subclass keeps the element type of the list, which erasure would otherwise lose.
 */
class DailySentenceListTypeToken : GsonTypeToken<List<DailySentence>>()
