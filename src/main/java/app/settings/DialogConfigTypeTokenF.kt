/*
 * Gson reads the superclass type argument, DialogConfig, to choose what JSON becomes.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.DialogConfig

class DialogConfigTypeTokenF : GsonTypeToken<DialogConfig>()
