/*
 * Targets the nested FetchGlossaryResult.Glossary type, not its outer class, for Gson
 * deserialization.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.FetchGlossaryResult

class GlossaryTypeToken : GsonTypeToken<FetchGlossaryResult.Glossary>()
