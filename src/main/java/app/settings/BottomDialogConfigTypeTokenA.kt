package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.BottomDialogConfig

/**
 * Keeps the generic type BottomDialogConfig for Gson to read at runtime.
 */
class BottomDialogConfigTypeTokenA : GsonTypeToken<BottomDialogConfig>()
