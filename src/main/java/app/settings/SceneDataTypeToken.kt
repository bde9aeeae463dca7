package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.SceneData

/**
 * Keeps the generic type SceneData for Gson to read at runtime.
 */
class SceneDataTypeToken : GsonTypeToken<SceneData>()
