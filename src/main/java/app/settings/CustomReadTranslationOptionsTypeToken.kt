/*
 * Records CustomReadTranslationOptions in the generic superclass so Gson can build it from JSON.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.CustomReadTranslationOptions

class CustomReadTranslationOptionsTypeToken : GsonTypeToken<CustomReadTranslationOptions>()
