/*
 * Gives Gson the FetchSlangResult type, taken from this subclass's generic superclass, for
 * parsing.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.FetchSlangResult

class FetchSlangResultTypeToken : GsonTypeToken<FetchSlangResult>()
