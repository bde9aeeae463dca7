/*
 * Gson type token fixed to Any, for parsing into untyped values.
 */
package app.media

import com.google.gson.reflect.TypeToken

class DataTypeToken : TypeToken<Any>()
