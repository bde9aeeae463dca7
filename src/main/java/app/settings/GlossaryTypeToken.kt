package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.FetchGlossaryResult

/**
 * Keeps the nested Glossary type for Gson to read at runtime.
 */
class GlossaryTypeToken : GsonTypeToken<FetchGlossaryResult.Glossary>()
