/*
 * Targets the nested FetchSlangResult.Slang type, not the outer result, for Gson deserialization.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.FetchSlangResult

class SlangTypeToken : GsonTypeToken<FetchSlangResult.Slang>()
